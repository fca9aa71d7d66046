package in.calvirio.ecommerce.monetisationoptin.repo;

/** This module's data-binding mapper: none of its data-binding layouts is in this app. */
public class DataBinderMapperImpl extends androidx.databinding.MergedDataBinderMapper {
}
