/*
 * Pairs a ResolveInfo with a mutable float weight so that entries can be sorted with the highest
 * weight first. Equality and hashing use only the weight.
 */
package unnamed;

import android.content.pm.ResolveInfo;

import java.math.BigDecimal;

/**
 * 可解析信息权重
 * 
 */
public final class ResolveInfoWeight implements Comparable {

	/**
	 * 解析信息
	 */
	public final ResolveInfo resolveInfo;

	public float weight;

	public ResolveInfoWeight(ResolveInfo resolveInfo) {
		this.resolveInfo = resolveInfo;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// The resolveInfo field is left out, so two entries with equal weights hash and compare
		// equal.
		result = prime * result + Float.floatToIntBits(weight);
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ResolveInfoWeight other = (ResolveInfoWeight) obj;
		if (Float.floatToIntBits(weight) != Float.floatToIntBits(other.weight))
			return false;
		return true;
	}

	/**
	 * 实现compare接口 重新比较方法  使权重高的排在前面
	 */
	@Override
	public int compareTo(Object another) {
		return compareWeight((ResolveInfoWeight) another);
	}

	public int compareWeight(ResolveInfoWeight another) {
		// Subtracting this entry's bits from the other's puts higher weights first; for example,
		// this=2.0 and another=1.0 gives 0x3F800000-0x40000000 < 0.
		return Float.floatToIntBits(another.weight)
				- Float.floatToIntBits(this.weight);
	}

	/**
	 * 得到解析信息和权重的文本
	 */
	@Override
	public String toString() {
		// BigDecimal prints the float's exact binary value; for example, 0.1f appears as
		// 0.100000001490116119384765625.
		return "[resolveInfo:" + resolveInfo.toString() + "; "
				+ "weight:" + new BigDecimal(weight) + "]";
	}

}
