/*
 * Shows the notifications stored in the local database under the "Notification" key as a vertical
 * list, or an empty-state view when none are stored. onCreate creates the view binding and the
 * database handler, wires the back, retry and delete buttons, then calls loadnotificationdata.
 * That method reads the database once and sets which views are visible. The delete button opens a
 * confirmation dialog whose yes action clears all stored news and closes the screen, and each exit
 * path finishes the activity with the same slide animation pair.
 */
package com.melviren.android.activity.notification

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.melviren.android.R
import com.melviren.android.adapter.notification.NotificationAdapter
import com.melviren.android.database.DatabaseHandler
import com.melviren.android.databinding.ActivityNotificationScreenBinding
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.notification.News
import com.melviren.android.utils.AppPreferences

class NotificationActivity : AppCompatActivity() {
    private lateinit var activityNotificationScreenBinding: ActivityNotificationScreenBinding
    private var contacts: ArrayList<News> = ArrayList()
    private var db: DatabaseHandler? = null
    private var TAG: String = "NotificationScreen Activity"
    private var mLastClickTime: Long = 0
    private var appPreferences: AppPreferences? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Content transitions must be requested before setContentView adds content, which is why
        // this call comes ahead of inflating and setting the binding.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)

        activityNotificationScreenBinding = ActivityNotificationScreenBinding.inflate(
            layoutInflater
        )
        setContentView(activityNotificationScreenBinding.root)

        // The handler has to exist before loadnotificationdata runs, because that method
        // dereferences db with !!.
        db = DatabaseHandler(this)

        activityNotificationScreenBinding.buttonRetry.setOnClickListener {
            onBackPressed()
        }
        appPreferences = AppPreferences(this)

        activityNotificationScreenBinding.backButton.setOnClickListener {
            onBackPressed()

        }
        loadnotificationdata()

        activityNotificationScreenBinding.deleteButton.setOnClickListener {
            val dialog = Dialog(this)
            // requestFeature on the dialog window has to happen before the dialog's
            // setContentView, the same ordering rule as for an activity window.
            dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(R.layout.dialog_ques_screen)
            dialog.setCancelable(false)
            dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            val no: AppCompatTextView = dialog.findViewById(R.id.no_btn)
            val yes: AppCompatTextView = dialog.findViewById(R.id.yes_btn)
            val question: AppCompatTextView = dialog.findViewById(R.id.question1)
            question.text = "Are you sure want to remove all notification?"
            yes.text = "Yes"
            no.text = "No"
            no.setOnClickListener {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
            }
            // Yes clears every stored news row through deleteAllNews and then closes the activity,
            // so the list on this screen is never redrawn after the delete.
            yes.setOnClickListener {
                db!!.deleteAllNews()
                finish()
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }
            // show() can throw, for example a BadTokenException when the activity's window token
            // is no longer valid; every exception is printed and the dialog simply does not
            // appear.
            try {
                dialog.show()
            } catch (e: WindowManager.BadTokenException) {
                e.printStackTrace()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            } catch (e: RuntimeException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }


    /**
     * Queries all rows stored under "Notification" in one call. A non-empty result shows the
     * header, delete button and list, and sets the count text, so three rows give "3 Unread
     * Messages". An empty result hides those views and shows noNotificationError instead.
     */
    fun loadnotificationdata() {
        val notificationDatabase = db!!.getAllContacts("Notification")
        if (notificationDatabase.isNotEmpty()) {
            activityNotificationScreenBinding.recentNotificationLayout.visibility = View.VISIBLE
            activityNotificationScreenBinding.deleteButton.visibility = View.VISIBLE
            activityNotificationScreenBinding.recentNotification.text = "${notificationDatabase.size} Unread Messages"
            activityNotificationScreenBinding.noNotificationError.visibility = View.GONE
            activityNotificationScreenBinding.scrollList.visibility = View.VISIBLE

            activityNotificationScreenBinding.notificationList.setLayoutManager(
                LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            )
            val notificationAdapter =
                NotificationAdapter(this, notificationDatabase)
            activityNotificationScreenBinding.notificationList.setAdapter(notificationAdapter)
            activityNotificationScreenBinding.notificationList.setNestedScrollingEnabled(false)
            notificationAdapter.notifyDataSetChanged()
            ApiUtils.loadAnimation(activityNotificationScreenBinding.notificationList)
        } else {
            activityNotificationScreenBinding.recentNotificationLayout.visibility = View.GONE
            activityNotificationScreenBinding.deleteButton.visibility = View.GONE
            activityNotificationScreenBinding.noNotificationError.visibility = View.VISIBLE
            activityNotificationScreenBinding.scrollList.visibility = View.GONE
        }
    }

    /**
     * Acts as a debounce check that returns true when read within 1000 ms of the last false
     * result, and only a false result updates mLastClickTime. Example: reads at 5000 ms (false,
     * stores 5000), at 5600 ms (true, since 600 < 1000), and at 6100 ms (false, since 1100 ≥
     * 1000).
     */
    val isOpenRecently: Boolean
        get() {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return true
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            return false
        }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Calling overridePendingTransition right after finish sets the exit animation for this
        // activity, and the yes handler uses the same slide pair.
        finish()
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

}
