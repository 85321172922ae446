package resources;

import com.example.inovativetranslator.R;

// The app's R.drawable values for the rating faces, one field per rating level the code names.
public abstract class RatingIcons {
    public static int ratingIcon0 = R.drawable.rating_face_0;
    public static int ratingIcon1 = R.drawable.rating_face_1;
    public static int ratingIcon2 = R.drawable.rating_face_2;
    public static int ratingIcon3 = R.drawable.rating_face_3;
    public static int ratingIcon4 = R.drawable.rating_face_4;
}
