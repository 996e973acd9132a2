// Stands in for AndroidAudioConverter's load answer (the library is not served).
package cafe.adriel.androidaudioconverter.callback;

public interface ILoadCallback {
    void onSuccess();

    void onFailure(Exception error);
}
