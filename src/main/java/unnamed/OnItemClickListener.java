package unnamed;

public interface OnItemClickListener {
    /**
     * Called when a view has been clicked
     * @param position The index of the position in the adapter
     */
    void onItemClick(int position);
}
