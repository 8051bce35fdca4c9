package unnamed;

import java.io.IOException;

public interface HttpCall {
  ia6 request();

  void onFailure(zz5 call, IOException e);

  void cancel();

  void execute();
}
