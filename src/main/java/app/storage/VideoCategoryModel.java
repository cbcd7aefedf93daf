/*
 * Serializable pair of an id and a category; toString labels it CertificateCategoryModel and shows
 * the category as nameCertificate.
 */
package app.storage;

import java.io.Serializable;

public class VideoCategoryModel implements Serializable {
    public int id;

    public String category;

    @Override
    public String toString() {
        return "CertificateCategoryModel{" +
                "id=" + id +
                ", nameCertificate='" + category + '\'' +
                '}';
    }
}
