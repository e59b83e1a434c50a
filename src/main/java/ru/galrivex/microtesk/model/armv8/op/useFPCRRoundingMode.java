/*
 * Copies the rounding-mode field of the processing element's FPCR into the global Execution
 * rounding mode. It has no syntax or image and registers no arguments, and its init and decode
 * have no effect.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

/*
 * Applies the rounding mode specified by FPCR.RMode to floating-point execution.
 */

public final class useFPCRRoundingMode extends IsaPrimitive 
{  
  private static final class Info extends IsaPrimitiveInfoAnd 
  {
    Info() 
    {
      super(IsaPrimitiveKind.OP, "useFPCRRoundingMode", useFPCRRoundingMode.class, null);
    }

    /**
     * No arguments are registered, so create ignores the map and always returns a fresh instance.
     */
    public IsaPrimitive create(final Map<String, IsaPrimitive> arguments) {
      return new useFPCRRoundingMode();
    }
  }
  
  public static final IsaPrimitiveInfoAnd INFO = new Info();
  
  public useFPCRRoundingMode() {
      this.modifier = Primitive.Modifier.INTERNAL;
  }
  
  public void action(ProcessingElement procElem, TemporaryVariables temp) {
    final PE proc = (PE) procElem;
    final TempVars tv = (TempVars) temp;
    // RMode is first zero-extended to a WORD in tv.temp_word, so Execution receives a word-wide
    // value whatever the field's own width. temp_word is scratch space and is overwritten here on
    // every call.
    tv.temp_word.access().store(Data.zeroExtend(TypeDefs.WORD, proc.FPCR_RMode.access().load()));
    Execution.float_rounding_mode.store(tv.temp_word.access().load());
  }
  
  @Override
  public void init(TemporaryVariables temp)  
  {
    final PE proc = null;
    final TempVars tv = (TempVars)temp;
  }
  
  public void decode(TemporaryVariables temp) {
    final PE proc = null;
    final TempVars tv = (TempVars) temp;
  }
}
