package vellaVia.functorCaRaw.daSuspend.usagerecord;

import app.resources.Strings;

public class UsageRecord {

	private String counter,attempts,version,limit,label;
    public void setVersion(String version) {
        this.version = version;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setCounter(String counter) {
	    this.counter = counter;
	}

	public void setAttempts(String attempts) {
        this.attempts = attempts;
    }

	public String getLabel() {
	     return label;
	    }

   public void setLimit(String limit) {
	        this.limit = limit;
	    }
   
    public String getLimit() {
        return limit;
       }

    public String getVersion() {
        return version;
    }

    public String getAttempts() {
        return attempts;
    }

   
    @Override
    public String toString() {
        return Strings.decodeWithSeed(new byte[]{},new byte[]{},(byte)0x25)+label+"'"+Strings.decodeSeedFirst((byte)0x25,new byte[]{},new byte[]{})+attempts+"'"+Strings.decodeWithKeyFirst(new byte[]{},(byte)0x25,new byte[]{})+counter+"'"+Strings.decodeWithSeed(new byte[]{},new byte[]{},(byte)0x25)+version+"'}";
    }

	public String getCounter() {
		return counter;
	}

   }
