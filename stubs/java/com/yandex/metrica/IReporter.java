// Stand-in for Yandex AppMetrica (not served): a reporter.
package com.yandex.metrica;

public interface IReporter {
}
