/*
 * Collects the new account's details and sends them as one multipart request, with an optional
 * profile photo. The mobile number comes from the intent, the photo Uri from the image picker and
 * the birth date from a date dialog. The submit tap checks the fields in order and only then calls
 * registerUser, which uploads on the IO dispatcher and, on success, opens PinActivity with the
 * same number and finishes.
 */
package com.evlatix.sohoj

import android.app.DatePickerDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.evlatix.sohoj.databinding.ActivityRegistrationBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.Calendar
import java.util.Locale

class RegistrationActivity : AppCompatActivity() {

    private lateinit var binding: ActivityRegistrationBinding

    private var mobileNumber: String = ""
    /**
     * Set only by the picker callback; while it is null, no photo part is sent.
     */
    private var selectedImageUri: Uri? = null

    // The profile photo is optional; a picked image is shown right away
    private val pickImageLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        if (uri != null) {
            selectedImageUri = uri
            binding.ivProfileImage.setImageURI(uri)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegistrationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        mobileNumber = intent.getStringExtra("MOBILE_NUMBER") ?: ""

        binding.ivProfileImage.setOnClickListener {
            pickImageLauncher.launch("image/*")
        }

        binding.etDob.setOnClickListener {
            showDatePicker()
        }

        binding.btnSubmitRegistration.setOnClickListener {
            val name = binding.etName.text.toString().trim()
            val email = binding.etEmail.text.toString().trim()
            val nid = binding.etNid.text.toString().trim()
            val dob = binding.etDob.text.toString().trim()
            val pin = binding.etPin.text.toString().trim()

            // Checks stop at the first failure and show a single toast; email may be left empty.
            // The PIN must be exactly four digit characters, so "123" and "12a4" are both refused.
            when {
                name.isEmpty() -> Toast.makeText(this, "\u09a8\u09be\u09ae \u09b2\u09bf\u0996\u09c1\u09a8!", Toast.LENGTH_SHORT).show()
                nid.isEmpty() -> Toast.makeText(this, "NID \u09a8\u09be\u09ae\u09cd\u09ac\u09be\u09b0 \u09b2\u09bf\u0996\u09c1\u09a8!", Toast.LENGTH_SHORT).show()
                dob.isEmpty() -> Toast.makeText(this, "\u099c\u09a8\u09cd\u09ae \u09a4\u09be\u09b0\u09bf\u0996 \u09a6\u09bf\u09a8!", Toast.LENGTH_SHORT).show()
                pin.length != 4 || !pin.all { it.isDigit() } -> Toast.makeText(this, "\u09ea \u09b8\u0982\u0996\u09cd\u09af\u09be\u09b0 \u09aa\u09bf\u09a8 \u09a6\u09bf\u09a8!", Toast.LENGTH_SHORT).show()
                else -> registerUser(name, email, nid, dob, pin)
            }
        }
    }

    private fun showDatePicker() {
        val calendar = Calendar.getInstance()
        // The dialog opens on today's date. Calendar months are zero-based, hence month + 1, so
        // month index 0 is written as 01. Locale.US keeps the digits ASCII whatever the device
        // locale.
        DatePickerDialog(this, { _, year, month, dayOfMonth ->
            binding.etDob.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth))
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }

    private fun registerUser(name: String, email: String, nid: String, dob: String, pin: String) {
        // Disabled for the whole request and re-enabled on every failure path, so one tap sends
        // one registration.
        binding.btnSubmitRegistration.isEnabled = false

        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val textType = "text/plain".toMediaTypeOrNull()

                // The photo part is sent only when an image was picked
                var imagePart: MultipartBody.Part? = null
                val uri = selectedImageUri
                if (uri != null) {
                    // The stream is read fully into memory and closed by use; if the resolver
                    // returns no stream, the request goes out without a photo.
                    val bytes = contentResolver.openInputStream(uri)?.use { it.readBytes() }
                    if (bytes != null) {
                        val imageBody = bytes.toRequestBody("image/*".toMediaTypeOrNull())
                        imagePart = MultipartBody.Part.createFormData("profile_image", "profile.jpg", imageBody)
                    }
                }

                // Every text field is sent as a text/plain part; an empty email goes as an empty
                // part rather than being left out.
                val response = RetrofitClient.getInstance().registerUser(
                    mobileNumber.toRequestBody(textType),
                    name.toRequestBody(textType),
                    email.toRequestBody(textType),
                    nid.toRequestBody(textType),
                    dob.toRequestBody(textType),
                    pin.toRequestBody(textType),
                    imagePart
                )

                withContext(Dispatchers.Main) {
                    if (response.isSuccessful && response.body() != null) {
                        val res = response.body()!!
                        if (res.status == "success") {
                            Toast.makeText(this@RegistrationActivity, "\u09b0\u09c7\u099c\u09bf\u09b8\u09cd\u099f\u09cd\u09b0\u09c7\u09b6\u09a8 \u09b8\u09ab\u09b2 \u09b9\u09af\u09bc\u09c7\u099b\u09c7!", Toast.LENGTH_SHORT).show()
                            val intent = Intent(this@RegistrationActivity, PinActivity::class.java)
                            intent.putExtra("MOBILE_NUMBER", mobileNumber)
                            startActivity(intent)
                            // finish drops the form from the back stack, so Back from PinActivity
                            // does not reopen registration.
                            finish()
                        } else {
                            Toast.makeText(this@RegistrationActivity, res.message, Toast.LENGTH_LONG).show()
                            binding.btnSubmitRegistration.isEnabled = true
                        }
                    } else {
                        Toast.makeText(this@RegistrationActivity, "\u09b8\u09be\u09b0\u09cd\u09ad\u09be\u09b0 \u098f\u09b0\u09b0!", Toast.LENGTH_SHORT).show()
                        binding.btnSubmitRegistration.isEnabled = true
                    }
                }
            } catch (e: Exception) {
                // An exception thrown while reading the image or during the call both end up here
                // and re-enable the button.
                withContext(Dispatchers.Main) {
                    Toast.makeText(this@RegistrationActivity, "\u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f \u0995\u09be\u09a8\u09c7\u0995\u09b6\u09a8 \u099a\u09c7\u0995 \u0995\u09b0\u09c1\u09a8!", Toast.LENGTH_SHORT).show()
                    binding.btnSubmitRegistration.isEnabled = true
                }
            }
        }
    }
}
