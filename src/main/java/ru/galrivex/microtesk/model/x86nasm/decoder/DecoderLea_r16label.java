/*
 * Decodes a 24-bit image into an lea_r16label operation. The image first passes a masked check of
 * its leading five bits, and then the same five bits are matched against 10111. A register operand
 * is read through DecoderR16, followed by an immediate typed TypeDefs.SWORD, and both are passed
 * to the operation.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.TypeDefs;
import ru.galrivex.microtesk.model.x86nasm.mode.R16;
import ru.galrivex.microtesk.model.x86nasm.op.lea_r16label;

public final class DecoderLea_r16label extends DecoderItem
{
	private static DecoderLea_r16label instance = null;
	
	/**
	 * Creates the decoder on its first request and returns that same object afterwards.
	 */
	public static DecoderLea_r16label get( )
	{
		if ( null == instance )
		{
			instance = new DecoderLea_r16label( );
		}
		return instance;
	}
	
	private DecoderLea_r16label( )
	{
		// The mask has ones in only 5 of its 24 positions, so the remaining 19 bits are left for
		// the register and immediate operands.
		super( 
			24,
			true,
			"101110000000000000000000",
			"111110000000000000000000" );
	}
	
	public DecoderResult decode( final BitVector img )
	{
		if ( !isOpcMatch( img ) )
		{
			return null;
		}

		final BitVector image = img.field( 0, getMaxImageSize( ) - 1 );
		resetPosition( );
		
		R16 op1 = null;
		Immediate rel = null;

		if ( !matchNextOpc( image, BitVector.valueOf( "10111", 2, 5 ) ) )
        {
            return null;
        }
		// The cast relies on DecoderR16 returning an R16; a null result ends decoding before the
		// immediate is read.
		op1 = ( R16 ) readNextPrimitive( image, DecoderR16.get( ) );
		if ( null == op1 )
		{
			return null;
		}
		// The immediate is read after the register, so it takes the bits that follow the opcode
		// and register fields.
		rel = readNextImmediate(
				image, 
				TypeDefs.SWORD );
		
		return newResult( 
				new lea_r16label( op1, rel ) );
	}
}
