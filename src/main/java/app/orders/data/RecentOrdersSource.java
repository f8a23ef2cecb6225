package app.orders.data;

import app.async.Completion;

import com.dravirel.module.pojos.RecentOrdersDto;

import java.util.List;

public interface RecentOrdersSource {

    /**
     * Yields a list of RecentOrdersDto, delivered through the completion parameter.
     */
    Object fetchRecentOrders(final int limit, final Completion<? super List<RecentOrdersDto>> $completion);
}
