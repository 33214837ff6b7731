/*
 * Hosts a FacebookEventPickerView and passes the options menu, item selections and activity
 * results on to it. start launches this screen for a result under ADD_FACEBOOK_EVENT_REQUEST_CODE
 * so the caller can recognise the reply in its own onActivityResult. The toolbar becomes the
 * action bar, with an up arrow that behaves like back.
 */
package com.minevex.her.events

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.minevex.her.BaseActivity
import com.minevex.her.R

class AddFacebookEventActivity : BaseActivity() {

    companion object {
        const val ADD_FACEBOOK_EVENT_REQUEST_CODE: Int = 6294
        @JvmStatic
        fun start(context: Activity) {
            val intent = Intent(context, AddFacebookEventActivity::class.java)
            // The caller must be an Activity because the result is delivered back to it.
            context.startActivityForResult(intent, ADD_FACEBOOK_EVENT_REQUEST_CODE)
        }
    }

    override fun getLayoutResource(): Int {
        return R.layout.activity_add_facebook_event
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The picker view builds the menu and is given this activity along with it.
        return findViewById<FacebookEventPickerView>(R.id.facebookEventPickerView).onCreateOptionsMenu(menu, this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the up arrow is handled here; every other item goes to the picker.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            findViewById<FacebookEventPickerView>(R.id.facebookEventPickerView).onOptionsItemSelected(item)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results from screens started from here reach the picker only after the base class has
        // seen them.
        findViewById<FacebookEventPickerView>(R.id.facebookEventPickerView).onActivityResult(requestCode, resultCode, data)
    }
}
