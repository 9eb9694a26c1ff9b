// Stand-in for the device camera, which Robolectric lacks, at the CameraX calls the shoot flow
// makes: ProcessCameraProvider.getInstance/bindToLifecycle/unbindAll and ImageCapture.takePicture.
// Bound use cases get a camera whose controls do nothing; a picture taken is the scene set with
// setScene (JPEG bytes), written where the output options ask (a MediaStore entry becomes a file
// on the external storage, at its relative path and display name) and reported saved.
// Use with @Config(shadows = {StandInCamera.Provider.class, StandInCamera.Capture.class},
// instrumentedPackages = {"androidx.camera.lifecycle", "androidx.camera.core"}).
package standin.camera;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.UseCaseGroup;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.lifecycle.LifecycleCameraProviderImpl;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.LifecycleOwner;
import com.google.common.util.concurrent.ListenableFuture;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.concurrent.Executor;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

public final class StandInCamera {

    private static byte[] scene;

    private StandInCamera() {}

    /** What the camera sees: the JPEG that the next picture holds. */
    public static void setScene(byte[] jpeg) {
        scene = jpeg;
    }

    @SuppressWarnings("unchecked")
    private static <T> T nothingDoing(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "getCameraControl": return nothingDoing(CameraControl.class);
                case "getCameraInfo": return nothingDoing(CameraInfo.class);
                case "equals": return proxy == args[0];
                case "hashCode": return System.identityHashCode(proxy);
                case "toString": return "stand-in " + type.getSimpleName();
                default: return method.getReturnType() == boolean.class ? false : null;
            }
        });
    }

    @Implements(value = ProcessCameraProvider.class, isInAndroidSdk = false)
    public static class Provider {

        @Implementation
        protected static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
            return Futures.immediateFuture(ReflectionHelpers.callConstructor(ProcessCameraProvider.class,
                    ClassParameter.from(LifecycleCameraProviderImpl.class, new LifecycleCameraProviderImpl())));
        }

        @Implementation
        protected Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCaseGroup group) {
            return nothingDoing(Camera.class);
        }

        @Implementation
        protected void unbindAll() {}
    }

    @Implements(value = ImageCapture.class, isInAndroidSdk = false)
    public static class Capture {

        @Implementation
        protected void takePicture(ImageCapture.OutputFileOptions options, Executor executor,
                ImageCapture.OnImageSavedCallback callback) {
            File file = options.getFile();
            if (file == null) {
                ContentValues values = options.getContentValues();
                file = new File(Environment.getExternalStorageDirectory(),
                        values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH)
                                + values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) + ".jpg");
            }
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(scene);
            } catch (IOException e) {
                executor.execute(() -> callback.onError(
                        new ImageCaptureException(ImageCapture.ERROR_FILE_IO, e.getMessage(), e)));
                return;
            }
            Uri saved = Uri.fromFile(file);
            executor.execute(() -> callback.onImageSaved(new ImageCapture.OutputFileResults(saved)));
        }
    }
}
