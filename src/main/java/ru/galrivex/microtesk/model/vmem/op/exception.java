/*
 * Models an op whose action sets PC to zero and which has no text or image of its own. Info lets
 * the framework create it from an empty argument map.
 */
package ru.galrivex.microtesk.model.vmem.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.vmem.PE;
import ru.galrivex.microtesk.model.vmem.TypeDefs;

/**
 * Has no arguments and no shortcut, so only the bare op is ever created. Control goes to the
 * handler at address 0.
 */
public final class exception extends IsaPrimitive
{
    private final static class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            super( IsaPrimitiveKind.OP, "exception", exception.class, null );
        }

        @Override
        public IsaPrimitive create( Map<String, IsaPrimitive> args )
        {
            return new exception( );
        }
    }

    public final static IsaPrimitiveInfoAnd INFO = new Info( );

    @Override
    public void action( ProcessingElement procElem, TemporaryVariables tempVars )
    {
        final PE pe__ = (PE)procElem;
        // The new PC is an HWORD zero, the same type that instruction uses when it adds 2 to PC.
        pe__.PC.access(  ).store( Data.valueOf( TypeDefs.HWORD, 0 ) );
    }
};
