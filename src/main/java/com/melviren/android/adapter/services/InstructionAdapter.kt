/*
 * Lists delivery instructions, one row per Instructions entry, each showing the instruction text
 * next to a fixed icon. The caller passes the context and the list. onCreateViewHolder inflates
 * item_delivery_instructions, and onBindViewHolder copies the text and sets the icon. The list is
 * held by reference, so getItemCount reflects its size at the moment RecyclerView asks.
 */
package com.melviren.android.adapter.services

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.melviren.android.R
import com.melviren.android.model.all_products.delivery_instructions.Instructions
import com.melviren.android.utils.AppPreferences

class InstructionAdapter(context: Context, data: ArrayList<Instructions>) :
        RecyclerView.Adapter<InstructionAdapter.ViewHolder>() {

    private val cont: Context
    private val mData: ArrayList<Instructions>
    var appPreferences: AppPreferences? = null

    init {
        this.cont = context
        this.mData = data
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_delivery_instructions, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: InstructionAdapter.ViewHolder, position: Int) {
        appPreferences = AppPreferences(cont)

        // A null instruction leaves the text view unchanged, so a recycled row keeps the text it
        // showed before.
        if (mData[position].instruction != null) {
            holder.instruction.text = "" + mData[position].instruction
        }

        // Every row gets the same launcher icon, whatever the instruction is.
        holder.image.setImageResource(R.mipmap.ic_launcher_round)
    }

    override fun getItemCount(): Int {
        return mData.size
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var image: ImageView
        var instruction: AppCompatTextView

        init {
            image = itemView.findViewById(R.id.image)
            instruction = itemView.findViewById(R.id.instruction)
        }
    }


}
