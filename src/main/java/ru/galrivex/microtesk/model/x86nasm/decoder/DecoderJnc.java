/*
 * Builds a jnc operation from an image. The image must pass the pattern check and the 8-bit opcode
 * match, and then yield an operand from DecoderREL8. Any miss returns null rather than throwing.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.op.jnc;

public final class DecoderJnc extends DecoderItem
{
	private static DecoderJnc instance = null;
	
	/**
	 * Returns the one shared instance, creating it the first time this method is called.
	 */
	public static DecoderJnc get( )
	{
		if ( null == instance )
		{
			instance = new DecoderJnc( );
		}
		return instance;
	}
	
	private DecoderJnc( )
	{
		// Sixteen-bit pattern and mask: the mask's eight leading ones confine the check to the
		// opcode bits that decode matches again below.
		super( 
			16,
			true,
			"0111001100000000",
			"1111111100000000" );
	}
	
	public DecoderResult decode( final BitVector img )
	{
		if ( !isOpcMatch( img ) )
		{
			return null;
		}

		// Slices the image down to bits 0 through getMaxImageSize() - 1 and resets the position,
		// so every call reads from the same starting point.
		final BitVector image = img.field( 0, getMaxImageSize( ) - 1 );
		resetPosition( );
		
		IsaPrimitive rel = null;
		if ( !matchNextOpc( image, BitVector.valueOf( "01110011", 2, 8 ) ) )
        {
            return null;
        }
		rel = readNextPrimitive( image, DecoderREL8.get( ) );
		if ( null == rel )
		{
			return null;
		}
		
		return newResult( 
				new jnc( rel ) );
	}
}
