CREATE TABLE IF NOT EXISTS orders (
    order_id VARCHAR(32) PRIMARY KEY,
    user_id VARCHAR(64) NOT NULL,
    order_date TIMESTAMP NOT NULL,
    amount DECIMAL(12, 2) NOT NULL,
    locale VARCHAR(16) NOT NULL,
    status VARCHAR(16) NOT NULL
);
