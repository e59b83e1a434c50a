package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

/**
 * <code>Decoder</code> class physically presents the decoding mechanism of a 
 * corresponding processor model. 
 */
public final class Decoder extends DecoderGroup {
	
    // Singleton instance of the type. 
    private static Decoder instance = null;
    
    /**
     * Gets the only instance of the type.
     */
    public static Decoder get() {
        if (null == instance) {
            instance = new Decoder();
        }
        
        return instance;
    }
    
    /**
     * Constructor of the type.
     */
    private Decoder() {
        super(32, true, null);
        add(DecoderInstruction.get());
    }
}
