import auth.RemoteCredentialsProvider;

/** Asks a RemoteCredentialsProvider for credentials twice, forces a refresh, then asks once more. */
public class Example {

    public static void main(String[] args) {
        RemoteCredentialsProvider provider = new RemoteCredentialsProvider(args[0]);
        System.out.println("first:   " + provider.getCredentials().getAWSAccessKeyId());
        System.out.println("second:  " + provider.getCredentials().getAWSAccessKeyId());
        provider.refresh();
        System.out.println("refresh: " + provider.getCredentials().getAWSAccessKeyId());
    }
}
