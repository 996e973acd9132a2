/*
 * Shows an offer image with a close button and reports which one the user tapped. launch stores
 * the type string in the arguments under "data" and keeps resultBlock in mResult before showing;
 * onViewCreated picks the image from that type and wires both clicks. Each click goes through
 * Sound.click, then dismisses the dialog and calls mResult with true for the image or false for
 * the close button.
 */
package com.iflytek.preeducation.pages.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import com.iflytek.preeducation.base.BaseDialogFragment
import com.iflytek.preeducation.media.Sound
import com.iflytek.preeducation.pages.R

class Give7VipDialog : BaseDialogFragment() {
    private var mResult: ((result: Boolean) -> Unit)? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_give_7vip_layout, container, false);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Only the exact string "free" selects the free background; any other type, or missing
        // arguments, falls back to the regular image.
        if (arguments?.getString("data")=="free"){
            requireView().findViewById<ImageView>(R.id.icon)
                .setImageResource(R.drawable.icon_native_give_7vip_free_bg)
        }else{
            requireView().findViewById<ImageView>(R.id.icon)
                .setImageResource(R.drawable.icon_native_give_7vip_bg)
        }

        requireView().findViewById<ImageView>(R.id.icon).setOnClickListener {
            Sound.click {
                // Dismiss is called before the result callback, so the callback runs after the
                // dialog has begun closing.
                dismiss()
                mResult?.invoke(true)
            }
        }
        requireView().findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            Sound.click {
                dismiss()
                mResult?.invoke(false)
            }
        }


    }

    companion object{
        fun launch(fm: FragmentManager,type:String,resultBlock:((result: Boolean) -> Unit))
        {
            Give7VipDialog().apply {
                val bundle=Bundle()
                bundle.putString("data",type)
                arguments =bundle
                mResult=resultBlock
                // the tag is the companion's class name
                show(fm,this@Companion.javaClass.name)

            }


        }
    }
}
