package app.model;

/**
 * One row of the speedcheckdb table. The history list reads name, address, type, date and
 * position; the result screen reads the full record.
 */
public final class SpeedRecord {
    public final int id;
    public final int position;
    public String name, address, type, date;
    public String ping, download, upload, downloadValues, uploadValues, pingValues, wifiName, networkCity, country, networkSignal, speed, frequency, gatewayAddress, ip, city, macAddress;
    /**
     * The two progress values are doubles, unlike the string columns.
     */
    public double downloadProgress, uploadProgress;

    /** A history list row: the network name, its IP address, network type, date and row id. */
    public SpeedRecord(int id, String name, String address, String type, String date) {
        this.id = id;
        // In both constructors position is always equal to id.
        this.position = id;
        this.name = name;
        this.address = address;
        this.type = type;
        this.date = date;
    }

    /** A full record, in the column order of SpeedHistoryRepository.loadSpeedRecord. */
    public SpeedRecord(int id, String ping, String download, String upload, String downloadValues, String uploadValues, String pingValues, String wifiName, String networkCity, String country, String networkSignal, String speed, String frequency, String gatewayAddress, String ip, String date, String city, String macAddress, double downloadProgress, double uploadProgress) {
        // In the full record, the list fields come from its columns: name is wifiName, address is
        // ip and type stays null.
        this(id, wifiName, ip, null, date);
        // date is already set by the delegated constructor, so it is not assigned again below.
        this.ping = ping;
        this.download = download;
        this.upload = upload;
        this.downloadValues = downloadValues;
        this.uploadValues = uploadValues;
        this.pingValues = pingValues;
        this.wifiName = wifiName;
        this.networkCity = networkCity;
        this.country = country;
        this.networkSignal = networkSignal;
        this.speed = speed;
        this.frequency = frequency;
        this.gatewayAddress = gatewayAddress;
        this.ip = ip;
        this.city = city;
        this.macAddress = macAddress;
        this.downloadProgress = downloadProgress;
        this.uploadProgress = uploadProgress;
    }
}
