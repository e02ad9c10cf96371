/*
 * Map key whose equality and hash depend only on name, so two keys with the same name find the
 * same ApiManager entry; a null name makes hashCode throw.
 */
package apiclient;

public final class ClientKey {
    public final String name;

    public ClientKey(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ClientKey && ((ClientKey) other).name.equals(this.name);
    }

    @Override
    public int hashCode() {
        return this.name.hashCode();
    }
}
