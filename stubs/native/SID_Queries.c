/*
 * Stand-in for the Windows library SID_Queries.dll and the registry it reads. The Maven build
 * compiles it for this machine into target/native/SID_Queries.dll, the file name the Java classes
 * load. In place of the registry it reads the text file named by the environment variable
 * SID_QUERIES_REGISTRY, one SID=ORACLE_HOME line per registered database.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <strings.h>
#include <sys/stat.h>

#define MAX_DATABASES 256
#define REGISTRY_ERROR "RegistryReadException"
#define INVALID_HOME "InvalidOracleHomeException"

typedef struct
{
    int count;
    char *sid[MAX_DATABASES];
    char *home[MAX_DATABASES];
} Registry;

/* Reads the registered databases in file order; -1 when the file is not named or can't be read. */
static int read_registry(Registry *reg)
{
    const char *path = getenv("SID_QUERIES_REGISTRY");
    FILE *file = path ? fopen(path, "r") : NULL;
    char line[4096];
    reg->count = 0;
    if (file == NULL)
        return -1;
    while (reg->count < MAX_DATABASES && fgets(line, sizeof line, file))
    {
        char *eq;
        line[strcspn(line, "\r\n")] = '\0';
        eq = strchr(line, '=');
        if (eq == NULL)
            continue;
        *eq = '\0';
        reg->sid[reg->count] = strdup(line);
        reg->home[reg->count] = strdup(eq + 1);
        reg->count++;
    }
    fclose(file);
    return 0;
}

static void free_registry(Registry *reg)
{
    int i;
    for (i = 0; i < reg->count; i++)
    {
        free(reg->sid[i]);
        free(reg->home[i]);
    }
}

/* Registry keys are not case-sensitive. */
static int is_registered(const Registry *reg, const char *sid)
{
    int i;
    for (i = 0; i < reg->count; i++)
        if (strcasecmp(reg->sid[i], sid) == 0)
            return 1;
    return 0;
}

static int is_directory(const char *path)
{
    struct stat st;
    return stat(path, &st) == 0 && S_ISDIR(st.st_mode);
}

static void throw_key(JNIEnv *env, const char *key)
{
    (*env)->ThrowNew(env, (*env)->FindClass(env, "oracle/sysman/oii/oiil/OiilNativeException"), key);
}

static jobjectArray new_strings(JNIEnv *env, int length)
{
    return (*env)->NewObjectArray(env, length, (*env)->FindClass(env, "java/lang/String"), NULL);
}

static void set_string(JNIEnv *env, jobjectArray array, int index, const char *value)
{
    jstring s = (*env)->NewStringUTF(env, value);
    (*env)->SetObjectArrayElement(env, array, index, s);
    (*env)->DeleteLocalRef(env, s);
}

/* {SID1, HOME1, SID2, HOME2, ...} of the registered databases. */
JNIEXPORT jobjectArray JNICALL Java_W32LocateSidNative_w32LocateSidHome(JNIEnv *env, jobject self)
{
    Registry reg;
    jobjectArray result;
    int i;
    if (read_registry(&reg) != 0)
    {
        throw_key(env, REGISTRY_ERROR);
        return NULL;
    }
    result = new_strings(env, reg.count * 2);
    for (i = 0; i < reg.count; i++)
    {
        set_string(env, result, 2 * i, reg.sid[i]);
        set_string(env, result, 2 * i + 1, reg.home[i]);
    }
    free_registry(&reg);
    return result;
}

/*
 * {SID, DATA_DIR}: the first of orcl, orcl1, orcl2, ... that is not registered and has no
 * directory <base>/oradata/<SID>, and that directory. With no base only the registry counts, and
 * DATA_DIR is null.
 */
JNIEXPORT jobjectArray JNICALL Java_w32AvailSIDNative_getAvailableSID(JNIEnv *env, jobject self,
                                                                      jstring home, jstring base)
{
    const char *homeDir = (*env)->GetStringUTFChars(env, home, NULL);
    const char *baseDir;
    int homeExists = is_directory(homeDir);
    char sid[32];
    char dataDir[4096];
    Registry reg;
    jobjectArray result;
    int n;
    (*env)->ReleaseStringUTFChars(env, home, homeDir);
    if (!homeExists)
    {
        throw_key(env, INVALID_HOME);
        return NULL;
    }
    if (read_registry(&reg) != 0)
    {
        throw_key(env, REGISTRY_ERROR);
        return NULL;
    }
    baseDir = base ? (*env)->GetStringUTFChars(env, base, NULL) : NULL;
    for (n = 0;; n++)
    {
        if (n == 0)
            strcpy(sid, "orcl");
        else
            snprintf(sid, sizeof sid, "orcl%d", n);
        if (baseDir)
            snprintf(dataDir, sizeof dataDir, "%s/oradata/%s", baseDir, sid);
        if (!is_registered(&reg, sid) && !(baseDir && is_directory(dataDir)))
            break;
    }
    free_registry(&reg);
    result = new_strings(env, 2);
    set_string(env, result, 0, sid);
    if (baseDir)
    {
        set_string(env, result, 1, dataDir);
        (*env)->ReleaseStringUTFChars(env, base, baseDir);
    }
    return result;
}
