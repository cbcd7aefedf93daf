/*
 * Serializable sticker row with id, name, data and category; toString labels them
 * CertificateModel, nameCertificate and dataCertificate rather than using the field names.
 */
package app.storage;

import java.io.Serializable;

public class StickerModel implements Serializable {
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
