/*
 * Builds a 64-bit wide-move result in the temporary movWideImmGeneralValue without writing any
 * register. action starts from the current destination value rd_d and overwrites the 16-bit lane
 * chosen by hw with imm. When opc_in is 0 it then inverts every bit. Info and create map five
 * named arguments to Immediate operands, and the constructor registers them under the same names.
 * For example, with rd_d 0, imm 0x1234 and hw 1, the value becomes 0x0000000012340000. If opc_in
 * is 0 it then becomes 0xFFFFFFFFEDCBFFFF. The caller reads the result from the temporaries.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class MovWideImmGeneral extends IsaPrimitive
{
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP,"MovWideImmGeneral",MovWideImmGeneral.class, null);
      // Argument names here must match those read in create and registered in the constructor.
      addArgument("rd_d",TypeDefs.DWORD);
      addArgument("imm",TypeDefs.HWORD);
      addArgument("hw",Type.CARD(2));
      addArgument("opc_in",Type.CARD(2));
      addArgument("sf_in",TypeDefs.BIT);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      // Each argument is cast to Immediate, so a non-Immediate entry throws ClassCastException.
      final Immediate rd_d =
          (Immediate) getArgument("rd_d", args);
      final Immediate imm =
          (Immediate) getArgument("imm", args);
      final Immediate hw =
          (Immediate) getArgument("hw", args);
      final Immediate opc_in =
          (Immediate) getArgument("opc_in", args);
      final Immediate sf_in =
          (Immediate) getArgument("sf_in", args);

      return new MovWideImmGeneral(rd_d, imm, hw, opc_in, sf_in);
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate rd_d; 
  public final Immediate imm; 
  public final Immediate hw; 
  public final Immediate opc_in; 
  public final Immediate sf_in; 
  
  public MovWideImmGeneral
      (final Immediate rd_d,
       final Immediate imm,
       final Immediate hw,
       final Immediate opc_in,
       final Immediate sf_in)
  {
    // Marks the primitive INTERNAL.
    modifier = Primitive.Modifier.INTERNAL;  
    this.rd_d = rd_d; 
    this.imm = imm; 
    this.hw = hw; 
    this.opc_in = opc_in; 
    this.sf_in = sf_in; 
    addArgument("rd_d",rd_d);
    addArgument("imm",imm);
    addArgument("hw",hw);
    addArgument("opc_in",opc_in);
    addArgument("sf_in",sf_in);
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;

      // Copying rd_d first keeps every bit outside the selected lane. With rd_d 0xFFFF and hw 1,
      // bits 15..0 stay 0xFFFF, giving 0x1234FFFF for imm 0x1234.
      vars__.movWideImmGeneralValue.access().store(rd_d.access().load());
      // hw is a 2-bit value, so these four branches cover 0 to 3 and exactly one lane is replaced:
      // hw times 16 gives its low bit, so hw 2 writes bits 47..32.
      if (hw.access().load().equals(Data.valueOf(Type.CARD(2), 0))) {
        vars__.movWideImmGeneralValue.access().bitField(15, 0).store(imm.access().load());
      } else if (hw.access().load().equals(Data.valueOf(Type.CARD(2), 1))) {
        vars__.movWideImmGeneralValue.access().bitField(31, 16).store(imm.access().load());
      } else if (hw.access().load().equals(Data.valueOf(Type.CARD(2), 2))) {
        vars__.movWideImmGeneralValue.access().bitField(47, 32).store(imm
          .access().load());
      } else if (hw.access().load().equals(Data.valueOf(Type.CARD(2), 3))) {
        vars__.movWideImmGeneralValue.access().bitField(63, 48).store(imm
          .access().load());
      }
      // The inversion applies after the lane insert and flips all bits, including those kept from
      // rd_d. Any other opc_in value leaves the value as built.
      if (opc_in.access().load().equals(Data.valueOf(Type.CARD(2), 0))) {
        vars__.movWideImmGeneralValue.access().store(vars__.movWideImmGeneralValue.access().load().not());
      }

  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

  }

  @Override
  public void decode(final TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

  }
}
