/*
 * Shows one image full screen, taking its title and URL from the intent extras "extra_name_img"
 * and "extra_url_img". ImageHelper loads the URL into the preview view. Toolbar menu clicks go to
 * a TaskDispatcher, whose result says whether the click was handled.
 */
package id.go.valdazo.epresence.ui.activity.epresence

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.dispatch.TaskDispatcher
import dispatch.TaggedDispatcher
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.databinding.ActivityPreviewImageBinding
import image.ImageHelper
import util.ApiClient

class PreviewImageActivity : AppCompatActivity() {
    lateinit var downloadUtils: TaggedDispatcher
    lateinit var binding: ActivityPreviewImageBinding
    lateinit var nameImg: String
    lateinit var urlImg: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityPreviewImageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v: View?, insets: WindowInsetsCompat ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v!!.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        ApiClient.setup(this)
        downloadUtils = TaggedDispatcher(this, 3)
        // A missing extra gives null, which toString() turns into the string "null", so the title
        // and URL are never null here.
        nameImg = intent.getStringExtra("extra_name_img").toString()
        urlImg = intent.getStringExtra("extra_url_img").toString()
        binding.toolbar.apply {
            setNavigationOnClickListener { finish() }
            title = nameImg
        }
        ImageHelper.load(binding.previewImage, urlImg)
        // A new TaskDispatcher is created for each click. Returning true marks the item handled,
        // and false leaves it unhandled by this listener.
        binding.toolbar.setOnMenuItemClickListener { item: MenuItem ->
            if (TaskDispatcher(this, 25).onMenuItemClick(item)) {
                return@setOnMenuItemClickListener true
            }
            false
        }
    }
}
