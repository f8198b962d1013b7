/*
 * Spinner adapter for a list of QuestionData, where the entry at position 0 acts as a header or
 * prompt rather than a normal choice. In the closed spinner, getView reuses convertView and shows
 * the question text, greyed with black3 at position 0 and black1 elsewhere. In the open list,
 * getDropDownView inflates a fresh view each time: position 0 comes from the header layout and is
 * hidden, and every other position comes from the dropdown item layout. Both paths set the text
 * and colour through setItemForRole, apart from the header.
 */
package com.selvifen.modules.kios.adapter

import android.app.Activity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import com.selvifen.controls.CustomTextView
import com.selvifen.modules.kios.model.QuestionData
import com.ixranix.bimatri.R

class CustomDropDownAdapter(
    context: Activity ,
    questionDataList: ArrayList<QuestionData>
) : ArrayAdapter<QuestionData>(
    context ,
    0 ,
    questionDataList
) {

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * getCount and every item lookup read this list, so reassigning it changes the count and the
     * content together.
     */
    var questionList : ArrayList<QuestionData> = questionDataList
    val questionItem: ArrayList<QuestionData>
        get() {
            return questionList
        }

    override fun getView(
        position: Int ,
        convertView: View? ,
        parent: ViewGroup
    ): View {
        val view = convertView ?: layoutInflater.inflate(R.layout.item_question_select ,
                parent , false)

        val role: QuestionData? = questionItem[position]
        // A null entry is skipped, so a recycled view keeps whatever text it last showed.
        role?.let {
            setItemForRole(view , role , position)
        }
        return view
    }

    override fun getDropDownView(
        position: Int ,
        convertView: View? ,
        parent: ViewGroup
    ): View {
        val view: View
        if (position == 0) {
            view = layoutInflater.inflate(R.layout.header_question_select ,
                parent , false)
            // The header row is GONE, which keeps the prompt out of the open list while position 0
            // still takes up its index.
            view.visibility = View.GONE
            val tvDirection = view.findViewById<View>(R.id.tvType) as CustomTextView
            view.setOnClickListener {
                // Simulate a back press to close the dropdown
                val rootView = parent.rootView
                // Sends a full down/up pair because key handling generally expects ACTION_UP to
                // follow ACTION_DOWN before it acts on the back key.
                rootView.dispatchKeyEvent(
                    KeyEvent(
                        KeyEvent.ACTION_DOWN,
                        KeyEvent.KEYCODE_BACK
                    )
                )
                rootView.dispatchKeyEvent(
                    KeyEvent(
                        KeyEvent.ACTION_UP,
                        KeyEvent.KEYCODE_BACK
                    )
                )
            }
            tvDirection.text = questionItem.get(position).question

        } else {
            view = layoutInflater.inflate(R.layout.item_question_dropdown ,
                parent , false)

            val role: QuestionData? = questionItem.get(position)
            role?.let {
                setItemForRole(view , role , position)
            }
        }
        return view
    }

    private fun setItemForRole(
        view: View ,
        role: QuestionData ,
        pos : Int
    ) {
        val tvDirection = view.findViewById<View>(R.id.tvType) as CustomTextView
        tvDirection.text = role.question
        // Position 0 is the prompt, so it gets the black3 colour to set it apart from real
        // choices.
        if (pos == 0) {
            tvDirection.setTextColor(
                ContextCompat.getColor(
                    context ,
                    R.color.black3
                )
            )
        } else {
            tvDirection.setTextColor(
                ContextCompat.getColor(
                    context ,
                    R.color.black1
                )
            )
        }
    }

    override fun getCount() : Int {
        return  questionList.size
    }
}
