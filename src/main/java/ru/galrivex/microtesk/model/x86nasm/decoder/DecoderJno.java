/*
 * Maps an image to a jno operation. The steps are a masked pattern screen, an exact match of the
 * next eight bits against 01110001, and an operand read through DecoderREL8. Null marks a failure
 * at any step.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.op.jno;

public final class DecoderJno extends DecoderItem
{
	private static DecoderJno instance = null;
	
	/**
	 * Constructs the decoder the first time it is requested and returns that same object
	 * afterwards.
	 */
	public static DecoderJno get( )
	{
		if ( null == instance )
		{
			instance = new DecoderJno( );
		}
		return instance;
	}
	
	private DecoderJno( )
	{
		// Only the first 8 of the 16 positions are masked, so any value in the last eight bits
		// passes this test.
		super( 
			16,
			true,
			"0111000100000000",
			"1111111100000000" );
	}
	
	public DecoderResult decode( final BitVector img )
	{
		if ( !isOpcMatch( img ) )
		{
			return null;
		}

		// Narrows the input to getMaxImageSize() bits and resets the read position before the
		// opcode match.
		final BitVector image = img.field( 0, getMaxImageSize( ) - 1 );
		resetPosition( );
		
		IsaPrimitive rel = null;
		if ( !matchNextOpc( image, BitVector.valueOf( "01110001", 2, 8 ) ) )
        {
            return null;
        }
		rel = readNextPrimitive( image, DecoderREL8.get( ) );
		if ( null == rel )
		{
			return null;
		}
		
		return newResult( 
				new jno( rel ) );
	}
}
