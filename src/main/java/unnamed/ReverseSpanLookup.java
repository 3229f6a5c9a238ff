package unnamed;

class ReverseSpanLookup extends oooO0oo {
    final Fragment2 owner;

    ReverseSpanLookup(Fragment2 fragment2) {
        this.owner = fragment2;
    }

    @Override
    public int o(int i) {
        return 3 - (i % 3);
    }
}
