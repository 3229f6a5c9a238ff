/*
 * A doubly linked entry holding a key, a value and a long hash.
 */
package unnamed;

class Node<K, V> {
    public K key;
    public V value;
    long hash;

    public Node<K, V> next;
    public Node<K, V> prev;
}
