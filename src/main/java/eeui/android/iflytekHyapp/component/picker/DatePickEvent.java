package eeui.android.iflytekHyapp.component.picker;

/**
 * What the date picker tells its page: a chosen year and month, or that it closes.
 */
public interface DatePickEvent {
    void onChoose(int year, int month);

    void onClose();
}
