/*
 * Forwards option code installation to the native proxy, either synchronously or through an
 * AsyncTask whose callback receives no value.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.optioncode;

import welvavex.jssi.driver.proxydriver.interfaces.ProxyDriver;
import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISsiOptionCodeProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.AsyncTask;
import welvavex.jssi.interfaces.gnss.optioncode.ISsiOptionCode;

public class SsiOptionCode extends SsiInterfaceBase<ISsiOptionCodeProxy>
  implements ISsiOptionCode
{
  public SsiOptionCode(ProxyDriver proxy)
  {
    super(proxy);
  }

  @Override
  public void installOptionCode(String code)
  {
    // The code string is passed on unchanged, with no check here.
    this.proxy.installOptionCode(code);
  }

  @Override
  public void beginInstallOptionCode(String code, AsyncCallback<Void> callback)
  {
    new AsyncTask(callback, code)
    {
      public Void runInstall(String code) {
        SsiOptionCode.this.installOptionCode(code);
        return null;
      }

      @Override
      public Object doWork(Object param) {
        // Casts the untyped param back to the code string and installs it through the synchronous
        // method, so both paths share one proxy call.
        return runInstall((String)param);
      }
    }
    .start();
  }
}
