/*
 * Builds one asynchronous Handler on the main looper when the companion is first loaded and
 * exposes it through instance. If building it throws, instance stays null.
 */
package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

abstract class MainThreadHandler {

    companion object {


        @Volatile
        private var choreographer: Choreographer? = null
        private val mAsyncHandler: HandlerWrapper? = try {
            DefaultHandlerWrapper(createHandler(Looper.getMainLooper(), true))
        } catch (e: Throwable) {
            null
        }

        @JvmStatic
        val instance: HandlerWrapper?
            get() = mAsyncHandler

        @JvmStatic
        @Suppress("SameParameterValue")
        fun createHandler(looper: Looper, async: Boolean): Handler {
            if (async) {
                // On API 28 and later, the public static Handler.createAsync factory is looked up
                // reflectively and invoked with a null receiver.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    return Handler::class.java.getDeclaredMethod(
                        "createAsync",
                        Looper::class.java
                    )
                        .invoke(null, looper) as Handler
                }

                // Below API 28, the three-argument constructor taking Looper, Callback and a
                // boolean is tried with true. If that constructor is not found, a plain
                // synchronous Handler is returned instead.
                var constructor: Constructor<Handler> = try
                {
                    Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java, Boolean::class.javaPrimitiveType
                    )
                }
                catch (ignored: NoSuchMethodException)
                {
                    // Hidden constructor absent. Fall back to non-async constructor.
                    return Handler(looper);
                }
                return constructor.newInstance(looper, null, true)
            }
            return Handler(looper)
        }

    }
}
