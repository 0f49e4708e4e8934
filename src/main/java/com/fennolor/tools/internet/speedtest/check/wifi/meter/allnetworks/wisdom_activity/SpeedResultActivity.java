/*
 * Shows the details of one speed test: download, upload and ping figures with small line charts,
 * plus network facts such as IP, gateway, MAC address, frequency and location. onCreate reads the
 * intent extras, sets up ads and the back button, opens the history repository, and then picks one
 * of two paths by the type extra. With type 1 it loads the saved record at the given position and
 * fills the views and charts from it. Otherwise it shows the values passed in the extras, with
 * empty charts and zeroed progress bars. setupCharts must run before any chart view is built,
 * because ChartFactory is handed the renderer fields it fills.
 */
package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import binding.SpeedResultBinding;
import org.achartengine.ChartFactory;
import app.database.SpeedHistoryRepository;
import androidx.activity.EdgeToEdge;
import app.ui.ClickListener;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import app.core.NetworkUtils;
import settings.AppPreferences;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;
import androidx.core.view.ViewCompat;

public class SpeedResultActivity extends BaseActivity {
    /**
     * Filled from the intent extras; only the non-history path displays them, since the history
     * path reads same-named locals from the saved record instead.
     */
    public String wifiName, country, city, ping, download, upload, speed, networkSignal, frequency, gatewayAddress, ip, networkCity, macAddress;
    public SpeedResultBinding binding;
    /**
     * position picks which saved record to load; type 1 selects the history path, and any other
     * value selects the extras path.
     */
    public int position, type;
    /**
     * Built by setupCharts and null until it runs; each one styles exactly one chart.
     */
    public XYMultipleSeriesRenderer downloadChartConfig, uploadChartConfig, pingChartConfig;
    public SpeedHistoryRepository historyRepository;
    /**
     * Used both as the label count for the chart axes and as the first x index of every series.
     */
    public static final int NO_VALUE = 0;

    /**
     * Builds one renderer per chart, each holding a single series renderer. Each series is drawn
     * as a line of width 5 with the area filled by a FillOutsideLine in a second color, and the
     * points themselves are not filled.
     */
    public final void setupCharts() {
        final var downloadSeries = new XYSeriesRenderer();
        var downloadStyle = new XYSeriesRenderer.FillOutsideLine(XYSeriesRenderer.FillOutsideLine.Type.BOUNDS_ALL);
        downloadStyle.setColor(SpeedResultActivity.this.getColor(2131100618));
        downloadSeries.addFillOutsideLine(downloadStyle);
        downloadSeries.setFillPoints(false);
        downloadSeries.setColor(SpeedResultActivity.this.getColor(2131100619));
        downloadSeries.setLineWidth(5f);
        downloadChartConfig = new XYMultipleSeriesRenderer();
        // A label count of zero leaves both axes without tick labels.
        downloadChartConfig.setXLabels(NO_VALUE);
        downloadChartConfig.setYLabels(NO_VALUE);
        downloadChartConfig.setAxesColor(SpeedResultActivity.this.getColor(2131100619));
        downloadChartConfig.setGridColor(SpeedResultActivity.this.getColor(2131100619));
        // Only the download chart shows its grid and axes; the ping and upload charts hide both.
        downloadChartConfig.setShowGrid(true);
        downloadChartConfig.setShowAxes(true);
        // Alpha 0 makes the chart background fully transparent, so the container behind it shows
        // through.
        downloadChartConfig.setBackgroundColor(Color.argb(0, 255, 0, 0));
        downloadChartConfig.addSeriesRenderer(downloadSeries);
        final var pingSeries = new XYSeriesRenderer();
        var pingStyle = new XYSeriesRenderer.FillOutsideLine(XYSeriesRenderer.FillOutsideLine.Type.BOUNDS_ALL);
        pingStyle.setColor(SpeedResultActivity.this.getColor(2131099770));
        pingSeries.addFillOutsideLine(pingStyle);
        pingSeries.setColor(SpeedResultActivity.this.getColor(2131099771));
        pingSeries.setFillPoints(false);
        pingSeries.setLineWidth(5f);
        pingChartConfig = new XYMultipleSeriesRenderer();
        pingChartConfig.setXLabels(NO_VALUE);
        pingChartConfig.setYLabels(NO_VALUE);
        pingChartConfig.setAxesColor(SpeedResultActivity.this.getColor(2131099771));
        pingChartConfig.setGridColor(SpeedResultActivity.this.getColor(2131099771));
        pingChartConfig.setShowGrid(false);
        pingChartConfig.setShowAxes(false);
        pingChartConfig.setBackgroundColor(Color.argb(0, 255, 0, 0));
        pingChartConfig.addSeriesRenderer(pingSeries);
        final var uploadSeries = new XYSeriesRenderer();
        var uploadStyle = new XYSeriesRenderer.FillOutsideLine(XYSeriesRenderer.FillOutsideLine.Type.BOUNDS_ALL);
        uploadStyle.setColor(SpeedResultActivity.this.getColor(2131100655));
        uploadSeries.addFillOutsideLine(uploadStyle);
        uploadSeries.setColor(SpeedResultActivity.this.getColor(2131100656));
        uploadSeries.setFillPoints(false);
        uploadSeries.setLineWidth(5f);
        uploadChartConfig = new XYMultipleSeriesRenderer();
        uploadChartConfig.setXLabels(NO_VALUE);
        uploadChartConfig.setYLabels(NO_VALUE);
        uploadChartConfig.setAxesColor(SpeedResultActivity.this.getColor(2131100656));
        uploadChartConfig.setGridColor(SpeedResultActivity.this.getColor(2131100656));
        uploadChartConfig.setShowGrid(false);
        uploadChartConfig.setShowAxes(false);
        uploadChartConfig.setBackgroundColor(Color.argb(0, 255, 0, 0));
        uploadChartConfig.addSeriesRenderer(uploadSeries);
    }

    @Override
    public final void handleBack() {
        // Back closes this screen.
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The ad manager may never have been set up, so it is released only when present.
        if (adManager != null) {
            adManager.destroy();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated before setContentView, and every later view lookup depends on
        // that content being set.
        EdgeToEdge.enable(this);
        binding = SpeedResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ViewCompat.setOnApplyWindowInsetsListener(binding.mainLayout, new InsetsListener(4));
        // The light status bar colour and dark status icons are applied only in light mode; dark
        // mode keeps the window defaults.
        if (!AppPreferences.isDarkMode()) {
            SpeedResultActivity.this.getWindow().setStatusBarColor(SpeedResultActivity.this.getColor(2131100661));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // When the intent has no extras, every field stays null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            country = extras.getString("country");
            city = extras.getString("city");
            wifiName = extras.getString("wifi_name_connected");
            ping = extras.getString("ping");
            download = extras.getString("download");
            upload = extras.getString("upload");
            position = extras.getInt("positon");
            type = extras.getInt("type");
            networkSignal = extras.getString("network_signal");
            speed = extras.getString("speed");
            frequency = extras.getString("frequency");
            gatewayAddress = extras.getString("gateway_address");
            ip = extras.getString("ip");
            extras.getString("network_type");
            networkCity = extras.getString("network_city");
            macAddress = extras.getString("mymacaddress_wifi");
        }
        AppPreferences.getInstance();
        // Premium users get no ad space at all. Other users get a native ad only while a network
        // is available, and the container is hidden otherwise.
        if (AppPreferences.isPremium()) {
            binding.nativeAdContainer.removeAllViews();
            binding.nativeAdContainer.setVisibility(View.GONE);
        } else {
            if (NetworkUtils.isNetworkAvailable(this)) {
                adManager.load(true, binding.nativeAdContainer, getString(R.string.native_all_screen));
            } else {
                binding.nativeAdContainer.setVisibility(View.GONE);
            }
        }
        findViewById(R.id.id_back_btn_img).setOnClickListener(new ClickListener(7, this));
        // The repository is created and its database opened here, ahead of the saved-record lookup
        // on the history path.
        historyRepository = new SpeedHistoryRepository(this);
        historyRepository.openDatabase();
        if (this.type == 1) {
            setupCharts();
            // Any exception thrown while filling the screen is swallowed. Views not reached by
            // that point keep whatever the layout gives them.
            try {
                // Looks up the saved record by position. When it returns null, no view or chart on
                // this path is filled.
                var savedRecord = SpeedHistoryRepository.loadSpeedRecord(position);
                findViewById(R.id.id_please_wait_des).setVisibility(View.VISIBLE);
                findViewById(R.id.ll_please_wait).setVisibility(View.VISIBLE);
                if (savedRecord != null) {
                    // These locals shadow the fields of the same names, so everything below reads
                    // the saved record and not the extras.
                    var gatewayAddress = savedRecord.gatewayAddress;
                    var ip = savedRecord.ip;
                    var networkSignal = savedRecord.networkSignal;
                    var country = savedRecord.country;
                    var city = savedRecord.city;
                    var macAddress = savedRecord.macAddress;
                    String frequency;
                    frequency = savedRecord.frequency;
                    var speed = savedRecord.speed;

                    // Every text field follows the same rule: an empty value shows the unknown
                    // string, and anything else is shown as stored.
                    if (macAddress.isEmpty()) {
                        binding.macAddressView.setText(R.string.unknown);
                    } else {
                        binding.macAddressView.setText(macAddress);
                    }
                    if (!city.isEmpty()) {
                        binding.cityView.setText(city);
                    } else {
                        binding.cityView.setText(R.string.unknown);
                    }
                    if (!country.isEmpty()) {
                        binding.countryView.setText(country);
                    } else {
                        binding.countryView.setText(R.string.unknown);
                    }
                    if (!networkSignal.isEmpty()) {
                        binding.networkSignalView.setText(networkSignal);
                    } else {
                        binding.networkSignalView.setText(R.string.unknown);
                    }
                    // Values that carry no number fall back to a fixed text. For example,
                    // "nullMbps" or "Mbps" shows "8 Mbps", while "45 Mbps" is shown unchanged.
                    if (speed.isEmpty() || speed.equals("Mbps") || speed.equals("nullMbps")) {
                        binding.speedView.setText("8 Mbps");
                    } else {
                        binding.speedView.setText(speed);
                    }
                    if (!ip.isEmpty()) {
                        binding.ipView.setText(ip);
                    } else {
                        binding.ipView.setText(R.string.unknown);
                    }
                    // Both the unit-only forms and an empty string show the fixed "2447 MHz"; any
                    // other value, such as "5180 MHz", is shown as stored.
                    if (frequency.equals("nullMHz") || frequency.equals("MHz")) {
                        binding.frequencyView.setText("2447 MHz");
                    } else if (frequency.equals("")) {
                        binding.frequencyView.setText("2447 MHz");
                    } else {
                        binding.frequencyView.setText(frequency);
                    }
                    if (!gatewayAddress.isEmpty()) {
                        binding.gatewayView.setText(gatewayAddress);
                    } else {
                        binding.gatewayView.setText(R.string.unknown);
                    }
                    String networkCityValue;
                    if (!savedRecord.networkCity.isEmpty() && (networkCityValue = savedRecord.networkCity) != null) {
                        binding.networkCityView.setText(networkCityValue);
                    } else {
                        binding.networkCityView.setText(R.string.unknown);
                    }
                    binding.pingView.setText(savedRecord.ping);
                    binding.uploadView.setText(savedRecord.upload);
                    binding.downloadView.setText(savedRecord.download);
                    final var downloadProgress = savedRecord.downloadProgress;
                    final var uploadProgress = savedRecord.uploadProgress;
                    // The saved progress values are cast to float for the progress bars.
                    binding.downloadProgressBar.setProgress((float) downloadProgress);
                    binding.uploadProgressBar.setProgress((float) uploadProgress);
                    final var pingListStr = savedRecord.pingValues;
                    // Each stored series is a JSON array of numbers parsed with Gson into a list
                    // of Double; an empty string yields an empty list instead of being parsed.
                    final var pingList = (pingListStr.isEmpty() ? new ArrayList<Double>() : (List<Double>) new Gson().fromJson(pingListStr, new DoubleListTypeToken().getType()));
                    final var uploadListStr = savedRecord.uploadValues;
                    final var uploadList = (uploadListStr.isEmpty() ? new ArrayList<Double>() : (List<Double>) new Gson().fromJson(uploadListStr, new DoubleListTypeToken().getType()));
                    final var downLoadListStr = savedRecord.downloadValues;
                    final var downloadList = (downLoadListStr.isEmpty() ? new ArrayList<Double>() : (List<Double>) new Gson().fromJson(downLoadListStr, new DoubleListTypeToken().getType()));

                    final var result1 = new XYSeries("");
                    result1.setTitle("");
                    // The download list is copied and then plotted with its index as the x value.
                    final var downloadItemList = new ArrayList<>(downloadList);
                    var downloadIndex = NO_VALUE;
                    for (Double downloadValue : downloadItemList) {
                        // Indices 0 to 50 are added, so at most 51 points are plotted. Later
                        // samples are still iterated but are skipped.
                        if (downloadIndex <= 50) {
                            result1.add(downloadIndex, downloadValue);
                            downloadIndex++;
                        }
                    }
                    final var mChartData1 = new XYMultipleSeriesDataset();
                    mChartData1.addSeries(result1);

                    // Each chart view is inserted as the first child of its container, ahead of
                    // any children the layout already has.
                    var mChartView1 = ChartFactory.getLineChartView(this, mChartData1, downloadChartConfig);
                    binding.downloadChartContainer.addView(mChartView1, 0);

                    final var result2 = new XYSeries("");
                    result2.clear();
                    final var pingItemList = new ArrayList<>(pingList);
                    var pingIndex = NO_VALUE;
                    for (Double pingValue : pingItemList) {
                        if (pingIndex <= 50) {
                            result2.add(pingIndex, pingValue);
                            pingIndex++;
                        }
                    }
                    final var mChartData2 = new XYMultipleSeriesDataset();
                    mChartData2.addSeries(result2);

                    var mChartView2 = ChartFactory.getLineChartView(this, mChartData2, pingChartConfig);
                    binding.pingChartContainer.addView(mChartView2, 0);
                    final var result3 = new XYSeries("");
                    result3.clear();
                    final var uploadItemList = new ArrayList<>(uploadList);
                    var uploadIndex = NO_VALUE;
                    for (Double uploadValue : uploadItemList) {
                        // the first upload sample is drawn at zero
                        var processedValue = (uploadIndex == 0 ? (Double) 0d : uploadValue);
                        // For an upload list of [5.2, 7.1, 6.8], the points added are (0, 0), (1,
                        // 7.1) and (2, 6.8).
                        if (uploadIndex <= 50) {
                            result3.add(uploadIndex, processedValue);
                            uploadIndex++;
                        }
                    }
                    final var mChartData3 = new XYMultipleSeriesDataset();
                    mChartData3.addSeries(result3);

                    var mChartView3 = ChartFactory.getLineChartView(this, mChartData3, uploadChartConfig);
                    binding.uploadChartContainer.addView(mChartView3, 0);

                    // An empty wifi name falls through to the unknown text. A non-empty one is
                    // shown, and the return ends onCreate at that point.
                    final var wifiName = savedRecord.wifiName;
                    if (!wifiName.isEmpty()) {
                        if (wifiName != null) {
                            binding.wifiNameView.setText(wifiName);
                            return;
                        }
                    }
                    binding.wifiNameView.setText(R.string.unknown);
                }
            } catch (Exception unused) {
            }
        } else {
            // Non-history path: the charts are styled and added the same way, but their series get
            // no data, and the text comes from the extras fields.
            try {
                setupCharts();

                final var result1 = new XYSeries("");
                result1.clear();
                // The lists are created empty, so the loops add no points and each chart is drawn
                // without a line.
                final var downloadItemList = new ArrayList<Double>();
                var downloadIndex = NO_VALUE;
                for (Double downloadValue : downloadItemList) {
                    if (downloadIndex <= 50) {
                        result1.add(downloadIndex, downloadValue);
                        downloadIndex++;
                    }
                }
                final var mChartData = new XYMultipleSeriesDataset();
                mChartData.addSeries(result1);

                var mChartView1 = ChartFactory.getLineChartView(this, mChartData, downloadChartConfig);
                binding.downloadChartContainer.addView(mChartView1, 0);

                final var result2 = new XYSeries("");
                result2.clear();
                final var pingItemList = new ArrayList<Double>();
                var pingIndex = NO_VALUE;
                for (Double pingValue : pingItemList) {
                    if (pingIndex <= 50) {
                        result2.add(pingIndex, pingValue);
                        pingIndex++;
                    }
                }
                final var mChartData2 = new XYMultipleSeriesDataset();
                mChartData2.addSeries(result2);

                var mChartView2 = ChartFactory.getLineChartView(this, mChartData2, pingChartConfig);
                binding.pingChartContainer.addView(mChartView2, 0);
                final var result3 = new XYSeries("");
                result3.clear();
                final var uploadItemList = new ArrayList<Double>();
                var uploadIndex = NO_VALUE;
                for (Double uploadValue : uploadItemList) {
                    var processedValue = uploadIndex == 0 ? (Double) 0d : uploadValue;
                    if (uploadIndex <= 50) {
                        result3.add(uploadIndex, processedValue);
                        uploadIndex++;
                    }
                }
                final var mChartData3 = new XYMultipleSeriesDataset();
                mChartData3.addSeries(result3);

                var mChartView3 = ChartFactory.getLineChartView(this, mChartData3, uploadChartConfig);
                binding.uploadChartContainer.addView(mChartView3, 0);
                // Ping, upload and download are shown as passed in, without the fallback checks
                // the other fields get.
                binding.pingView.setText(ping);
                binding.uploadView.setText(upload);
                binding.downloadView.setText(download);
                if (macAddress.isEmpty()) {
                    binding.macAddressView.setText(R.string.unknown);
                } else {
                    binding.macAddressView.setText(macAddress);
                }
                if (city.isEmpty()) {
                    binding.cityView.setText(R.string.unknown);
                } else {
                    binding.cityView.setText(city);
                }
                if (country.isEmpty()) {
                    binding.countryView.setText(R.string.unknown);
                } else {
                    binding.countryView.setText(country);
                }
                if (wifiName.isEmpty()) {
                    binding.wifiNameView.setText(R.string.unknown);
                } else {
                    binding.wifiNameView.setText(wifiName);
                }
                if (networkSignal.isEmpty()) {
                    binding.networkSignalView.setText(R.string.unknown);
                } else {
                    binding.networkSignalView.setText(networkSignal);
                }
                if (speed.isEmpty() || speed.equals("Mbps") || speed.equals("nullMbps")) {
                    binding.speedView.setText("8 Mbps");
                } else {
                    binding.speedView.setText(speed);
                }
                if (ip.isEmpty()) {
                    binding.ipView.setText(R.string.unknown);
                } else {
                    binding.ipView.setText(ip);
                }
                // Uses the same fallback rule as the history path, so empty or unit-only
                // frequencies show "2447 MHz".
                if (frequency.equals("nullMHz") || frequency.equals("MHz")) {
                    binding.frequencyView.setText("2447 MHz");
                } else if (frequency.isEmpty()) {
                    binding.frequencyView.setText("2447 MHz");
                } else {
                    binding.frequencyView.setText(frequency);
                }
                if (gatewayAddress.isEmpty()) {
                    binding.gatewayView.setText(R.string.unknown);
                } else {
                    binding.gatewayView.setText(gatewayAddress);
                }
                if (networkCity.isEmpty()) {
                    binding.networkCityView.setText(R.string.unknown);
                } else {
                    binding.networkCityView.setText(networkCity);
                }
                // Both progress bars start at zero on this path, because it has no saved progress
                // values.
                binding.downloadProgressBar.setProgress(0);
                binding.uploadProgressBar.setProgress(0);
            } catch (Exception unused) {
            }
        }
    }
}
