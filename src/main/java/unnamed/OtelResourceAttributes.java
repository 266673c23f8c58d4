/*
 * Kind 0 builds OpenTelemetry-style resource attributes from the owner's device properties, and
 * any other kind returns null. The properties come from the drop builder's lazy map when a builder
 * exists, and otherwise from fg1.n. fg1.n is also copied into the result first, so the keys set
 * later override it. $os_name, $os_version, $app_namespace and $app_version become os.name,
 * os.version, service.name and service.version.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class OtelResourceAttributes implements Action {
   public final int kind;
   public final ResourceOwner owner;

   public OtelResourceAttributes(ResourceOwner owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   public Object invoke() {
      String appVersion = null;
      ResourceOwner owner = this.owner;
      switch (this.kind) {
         case 0:
            Set defaultSet = Sets.DEFAULT;
            LogTag logTag = owner.logTag;
            LogDropBuilder dropBuilder = owner.dropBuilder;
            Map values;
            if (dropBuilder != null) {
               values = (Map)((ExecutorLazy)dropBuilder.lazyValue).getValue();
            } else {
               values = null;
            }

            Map defaults = fg1.n;
            // A null builder map falls back to the same defaults that are copied below.
            if (values == null) {
               values = defaults;
            }

            // LinkedHashMap keeps insertion order: the defaults first, then the mapped keys.
            LinkedHashMap attributes = new LinkedHashMap();
            logTag.getClass();
            attributes.putAll(defaults);
            Object osNameValue = values.get("$os_name");
            String osName;
            // A missing or non-string value counts as absent, and its attribute is left out.
            if (osNameValue instanceof String) {
               osName = (String)osNameValue;
            } else {
               osName = null;
            }

            if (osName != null) {
               attributes.put("os.name", osName);
            }

            Object osVersionValue = values.get("$os_version");
            String osVersion;
            if (osVersionValue instanceof String) {
               osVersion = (String)osVersionValue;
            } else {
               osVersion = null;
            }

            if (osVersion != null) {
               attributes.put("os.version", osVersion);
            }

            Object namespaceValue = values.get("$app_namespace");
            String namespace;
            if (namespaceValue instanceof String) {
               namespace = (String)namespaceValue;
            } else {
               namespace = null;
            }

            // service.name is always set, and falls back to "unknown_service" when no namespace
            // string is present.
            attributes.put("service.name", namespace == null ? "unknown_service" : namespace);
            Object appVersionValue = values.get("$app_version");
            if (appVersionValue instanceof String) {
               appVersion = (String)appVersionValue;
            }

            if (appVersion != null) {
               attributes.put("service.version", appVersion);
            }

            return (Map)attributes;
         default:
            // Touches the owner's shared field and then returns null.
            owner.shared.getClass();
            return null;
      }
   }
}
