package com.zensatra.upskill.repository;

import com.zensatra.upskill.pojo.Price;

/**
 * Where the checkout reads the product price from; CambridgeRepository's getPrice() answers it.
 */
public interface PriceRepository {
    Price getPrice();
}
