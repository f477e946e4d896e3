// A stand-in for a tag manager internal type that can't be had here.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResourceModel {
    public static class ContentsInfo {
        private final List<FunctionCall> functionCalls;

        ContentsInfo(List<FunctionCall> functionCalls) {
            this.functionCalls = functionCalls;
        }

        public static ContentsInfoBuilder builder() {
            return new ContentsInfoBuilder();
        }
    }

    public static class ContentsInfoBuilder {
        private final List<FunctionCall> functionCalls = new ArrayList<FunctionCall>();

        public ContentsInfoBuilder add(FunctionCall functionCall) {
            functionCalls.add(functionCall);
            return this;
        }

        public ContentsInfo build() {
            return new ContentsInfo(functionCalls);
        }
    }

    public static class FunctionCall {
        private final Map<String, Object> properties;

        FunctionCall(Map<String, Object> properties) {
            this.properties = properties;
        }

        public static Builder builder() {
            return new Builder();
        }

        public static class Builder {
            private final Map<String, Object> properties = new HashMap<String, Object>();

            public Builder put(String key, Object value) {
                properties.put(key, value);
                return this;
            }

            public FunctionCall build() {
                return new FunctionCall(properties);
            }
        }
    }
}
