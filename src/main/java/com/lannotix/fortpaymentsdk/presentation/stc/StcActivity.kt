/*
 * Runs the STC payment screen and hands its outcome back to the activity that launched it. A
 * caller uses start(), which packs the environment and request into the intent and waits for a
 * result. onCreate sets the layout, builds the navigation graph with the start screen chosen by
 * the view model, then listens to the view model's transactionResult. Only a successful
 * SdkResponse ends the activity; failures go to failedMessage and the screen stays open.
 */
package com.lannotix.fortpaymentsdk.presentation.stc

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import com.lannotix.fortpaymentsdk.R
import com.lannotix.fortpaymentsdk.domain.model.FortRequest
import com.lannotix.fortpaymentsdk.domain.model.ResponseState
import com.lannotix.fortpaymentsdk.domain.model.SdkResponse
import com.lannotix.fortpaymentsdk.presentation.base.FortActivity
import kotlinx.coroutines.flow.collectLatest

class StcActivity : FortActivity() {

    companion object {
        /**
         * The caller compares this code in onActivityResult to tell this flow's result apart from
         * others.
         */
        const val STC_REQUEST_CODE = 9090909

        /**
         * The extra keys "environment" and "merchantReq" are plain strings, so the code that reads
         * them must use the same spelling.
         */
        fun start(context: Activity, environment: String, fortRequest: FortRequest) {
            val intent = Intent(context, StcActivity::class.java)
            intent.putExtra("environment", environment)
            intent.putExtra("merchantReq", fortRequest)
            context.startActivityForResult(intent, STC_REQUEST_CODE)
        }
    }

    private val viewModel: StcViewModel by viewModels()
    private lateinit var navController: NavController

    private fun setupNavigation() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content) as NavHostFragment
        navController = navHostFragment.navController
        val inflater = navController.navInflater

        val graph = inflater.inflate(R.navigation.stc_navigation)
        // A request map holding "token_name" opens repeatStcFragment; a null request or a map
        // without that key opens stcGenerateOtpFragment.
        if (viewModel.isMerchantRequestContainsTokenName(merchantRequest)) {
            graph.setStartDestination(R.id.repeatStcFragment)
        } else {
            graph.setStartDestination(R.id.stcGenerateOtpFragment)
        }
        // The launch extras become the start destination's arguments, so the first fragment sees
        // the same keys as this intent.
        (navController as NavHostController).setLifecycleOwner(this)
        navController.setGraph(graph, intent?.extras)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.stc_pay_activity)
        // This must run after setContentView, because the nav host fragment is only in that
        // layout; called earlier, the lookup returns null and the cast throws.
        setupNavigation()
        observeValues()
    }

    private fun observeValues() {
        // Collection runs only while the activity is at least started, and collectLatest drops the
        // handling of an older state when a newer one arrives.
        lifecycleScope.launchWhenStarted {
            viewModel.transactionResult.collectLatest { byfRsponseState ->
                when (byfRsponseState) {
                    is ResponseState.Success -> {
                        val response: SdkResponse = byfRsponseState.item
                        if (response.isSuccess) {
                            val intent = intent
                            // The launch intent is reused as the result data, so the caller gets
                            // its own extras back along with the response under "sdkResp".
                            intent.putExtra("sdkResp", response)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        } else {
                            failedMessage(response)
                        }

                    }
                    is ResponseState.Failure -> {
                        val response = byfRsponseState.response

                        failedMessage(response)
                    }
                    // Loading needs no action here.
                    ResponseState.Loading -> {}

                }

            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // The fragment back stack is popped first; the activity's default up handling runs only
        // when the navigation controller has nothing to pop.
        return navController.navigateUp() || super.onSupportNavigateUp()
    }
}
