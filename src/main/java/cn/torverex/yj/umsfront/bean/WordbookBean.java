/*
 * Holds a word book's id, name, image and word number, and overrides equals and hashCode on id
 * alone, so contains, indexOf and hash-based sets match books by id whatever their other fields
 * hold.
 */
package cn.torverex.yj.umsfront.bean;

/**
 * A word book. Two beans with the same id are equal.
 */
public class WordbookBean {

    private String id;
    private String name;
    private String image;
    private int number;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public int getNumber() {
        return number;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WordbookBean)) {
            return false;
        }
        // Only a non-null id can match: two different instances that both have a null id are
        // unequal, and only the same object still equals itself through the check above.
        return id != null && id.equals(((WordbookBean) o).id);
    }

    @Override
    public int hashCode() {
        // Returns 0 for a null id and the id's hash otherwise, which keeps it consistent with
        // equals: equal beans share an id and so share a hash.
        return id == null ? 0 : id.hashCode();
    }
}
