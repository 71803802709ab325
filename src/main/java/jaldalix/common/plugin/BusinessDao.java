/*
 * Contract for t_business access; BusinessDaoImpl implements each method with a transaction or a
 * pooled query.
 */
package jaldalix.common.plugin;

import java.util.List;

public interface BusinessDao {
    void delete(BusinessEntity businessEntity);

    void deleteById(String id);

    List<BusinessEntity> findByIds(Long[] ids);

    List<BusinessEntity> getAll();

    void insert(BusinessEntity... entities);
}
