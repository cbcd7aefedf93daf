/*
 * Serializable video row with id, name, data and category; toString uses the labels
 * CertificateModel, nameCertificate and dataCertificate instead of the field names.
 */
package app.storage;

import java.io.Serializable;

public class VideoModel implements Serializable {
    public int id;
    public String name;

    public String data;

    public String category;

    @Override
    public String toString() {
        return "CertificateModel{" +
                "id=" + id +
                ", nameCertificate='" + name + '\'' +
                ", dataCertificate='" + data + '\'' +
                ", category='" + category + '\'' +
                '}';
    }

}
