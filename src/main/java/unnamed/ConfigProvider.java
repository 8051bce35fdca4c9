package unnamed;

public interface ConfigProvider {
	ValueRef getSource();
}
