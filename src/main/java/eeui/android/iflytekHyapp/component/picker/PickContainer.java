/*
 * Exposes the date picker as a Weex container component. The host view is inflated from
 * pick_container, and its DatePickerView gets this component as its event sink. Picker callbacks
 * become Weex events: a choice fires "click" with year and month, and a close fires "goBack". The
 * JS methods run on the UI thread, turn their string arguments into ints and pass them to the
 * picker's scroll methods.
 */
package eeui.android.iflytekHyapp.component.picker;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import app.jaltero.framework.extend.module.eeuiParse;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXVContainer;

import eeui.android.iflytekHyapp.R;

import java.util.HashMap;
import java.util.Map;

public class PickContainer extends WXVContainer<ViewGroup> implements DatePickEvent {

    DatePickerView mPickView;

    public PickContainer(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    @Override
    protected ViewGroup initComponentHostView(Context context) {
        ViewGroup hostView = (ViewGroup) ((Activity)context).getLayoutInflater().inflate(R.layout.pick_container, null);
        mPickView = hostView.findViewById(R.id.date_pick);
        mPickView.setEvent(this);

        // "ready" fires only when a listener is registered, and only after mPickView has been
        // assigned.
        if(getEvents().contains("ready")){
            fireEvent("ready", null);
        }
        return hostView;
    }

    @JSMethod(uiThread = true)
    public void scrollToYear(String yearStr)
    {
        // The parsed value goes straight to the picker, which ignores years outside its list.
        int year = eeuiParse.parseInt(yearStr);
        mPickView.scrollToYear(year);
    }
    @JSMethod(uiThread = true)
    public void scrollToMonth(String monthStr)
    {
        int month = eeuiParse.parseInt(monthStr);
        mPickView.scrollToMonth(month);
    }


    @Override
    public void onChoose(int year, int month) {
        Map<String, Object> event = new HashMap<>();
        event.put("year", year);
        event.put("month", month);
        // The month value is 1-based, as shown on the wheel.
        fireEvent("click", event);
    }

    @Override
    public void onClose() {
        fireEvent("goBack", null);
    }
}
