/*
 * Mutable t_business row that pairs a business id with a consume type and a bucket, and prints them
 * through toString, which PatchProxy may take over.
 */
package jaldalix.common.plugin;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class BusinessEntity {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ConsumeType consumeType;
    public OwnerType bucket;
    public long businessId;

    @Override
    public String toString() {
        // A non-null proxy result supplies the string directly; otherwise the text reads
        // Business{id=..., consumeType=..., bucket=...}.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "f337b032a46766dcdbc1e73aeece55bd");
        if (result != null) {
            return (String) result.result;
        }
        return "Business{" +
                "id=" + businessId +
                ", consumeType=" + consumeType +
                ", bucket=" + bucket +
                '}';
    }
}
