// Stands in for AndroidAudioConverter's target formats (the library is not served).
package cafe.adriel.androidaudioconverter.model;

public enum AudioFormat {
    AAC, MP3, M4A, WMA, WAV, FLAC
}
