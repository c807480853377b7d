package us.zoom.zphone.zpbx.fragment.tablet

import android.annotation.SuppressLint
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import us.zoom.prism.topbar.ZMPrismDefaultTopBar
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmFragmentPbxSettingEmergencyCallingBinding

/**
 * The emergency calling settings page: the network the phone calls from, which is what locates an
 * emergency call (Wi-Fi name and status, IP address, BSSID; without Wi-Fi only the no-Wi-Fi note).
 * The display location block shows the location the page is given; none is known without the
 * phone engine, so it stays hidden. The tablet form is PhoneSettingEmergencyCallingDialogFragment.
 */
open class PhoneSettingEmergencyCallingFragment : ZMDialogFragment() {

    private var binding: ZmFragmentPbxSettingEmergencyCallingBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ZmFragmentPbxSettingEmergencyCallingBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.topBar.setTitle(getString(R.string.zm_pbx_emergency_calling_title_s26))
        binding.topBar.setActionListener(object : ZMPrismDefaultTopBar.ActionListener {
            override fun onBack() {
                finishFragment(true)
            }
        })
        binding.blockDisplayLocation.visibility = View.GONE
        showNetworkInfo(binding)
    }

    @SuppressLint("MissingPermission")
    @Suppress("DEPRECATION")
    private fun showNetworkInfo(binding: ZmFragmentPbxSettingEmergencyCallingBinding) {
        val wifi = requireContext().applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
        val info = wifi?.connectionInfo
        val connected = info != null && info.networkId != -1
        binding.txtWifiStatus.setText(
            if (connected) R.string.zm_pbx_emergency_wifi_connected_s26 else R.string.zm_pbx_emergency_wifi_not_connected_s26
        )
        binding.txtDescNoWiFi.visibility = if (connected) View.GONE else View.VISIBLE
        binding.txtDesc.visibility = if (connected) View.VISIBLE else View.GONE
        val details = if (connected) View.VISIBLE else View.GONE
        binding.optionWifiName.visibility = details
        binding.optionIPAddress.visibility = details
        binding.optionBSSID.visibility = details
        if (!connected) {
            return
        }
        binding.txtWifiName.text = info!!.ssid?.removeSurrounding("\"")
        binding.txtBSSID.text = info.bssid
        val ip = info.ipAddress
        binding.txtIPAddress.text = "${ip and 0xff}.${ip shr 8 and 0xff}.${ip shr 16 and 0xff}.${ip shr 24 and 0xff}"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
