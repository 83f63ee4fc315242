set -e
R=target/res
rm -rf $R
mkdir -p $R/drawable-mdpi
cp -r src/main/res/* $R
npm ci --legacy-peer-deps
for f in node_modules/@expo/vector-icons/build/vendor/react-native-vector-icons/Fonts/*.ttf node_modules/@react-navigation/elements/lib/module/assets/*.png; do
    n=$(echo ${f%.*} | tr A-Z/ a-z_ | tr -cd a-z0-9_)
    case ${f##*/} in
        *@*) ;;
        *.ttf) cp $f $R/raw/$n.ttf ;;
        *) cp $f $R/drawable-mdpi/$n.png ;;
    esac
done
awk 'BEGIN{print "<resources>"} /class/{t=$5} / int /{n=$4; if (t == "style") gsub(/_/, ".", n); printf "<public type=\"%s\" name=\"%s\" id=\"0x%x\"/>\n", t, n, $6} END{print "</resources>"}' src/main/java/com/rentatix/app/R.java > $R/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S $R -I $1 -F target/resources.ap_
cd target && jar xf $2 classes.jar
