/*
 * Models moving an inverted 16-bit immediate into a 32-bit register and clears the upper half of
 * the matching 64-bit X entry. init sets sf_53 and opc_53 to 0 in the shared TempVars, and syntax,
 * image and action call init first, so action's checks run with that sf_53. action sends hw values
 * 2 and 3 to UnallocatedEncoding, an imm of 0xffff to ReservedValue, and an imm of 0 with a
 * non-zero hw to ReservedValue. Unless rd has index 31, it then runs MovWideImmGeneral and stores
 * the low 32 bits of the result. A second descriptor creates the operation wrapped in an
 * instruction.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class mov_inv_wide_imm_32 extends IsaPrimitive {

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(
          IsaPrimitiveKind.OP,
          "mov_inv_wide_imm_32",
          mov_inv_wide_imm_32.class,
          null);

      addArgument("rd", REG_32.INFO);
      addArgument("imm",  TypeDefs.HWORD);

      Type type;
      type = Type.CARD(2);
      addArgument("hw", type);

      // Through the #root shortcut, the same arguments build an instruction around a new
      // mov_inv_wide_imm_32.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final REG_32 rd = (REG_32) getArgument("rd", args);
      final Immediate imm = (Immediate) getArgument("imm", args);
      final Immediate hw = (Immediate) getArgument("hw", args);
      return new mov_inv_wide_imm_32(rd, imm, hw);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(
          IsaPrimitiveKind.OP,
          "mov_inv_wide_imm_32",
          instruction.class,
          null);

      addArgument("rd", REG_32.INFO);
      addArgument("imm",  TypeDefs.HWORD);

      Type type;
      type = Type.CARD(2);
      addArgument("hw", type);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final REG_32 rd = (REG_32) getArgument("rd", args);
      final Immediate imm = (Immediate) getArgument("imm", args);
      final Immediate hw = (Immediate) getArgument("hw", args);
      return new instruction(new mov_inv_wide_imm_32(rd, imm, hw));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final REG_32 rd;
  public final Immediate imm;
  public final Immediate hw;

  public mov_inv_wide_imm_32(
      REG_32 rd,
      Immediate imm,
      Immediate hw) {
    modifier = Primitive.Modifier.PSEUDO;

    this.rd = rd;
    this.imm = imm;
    this.hw = hw;

    addArgument("rd", rd);
    addArgument("imm", imm);
    addArgument("hw", hw);
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

    vars__.sf_53.access().store(Data.valueOf(TypeDefs.BIT,0));

    vars__.opc_53.access().store(Data.valueOf(Type.CARD(2),0));
  }

  public String syntax(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

    init(vars__);
    final Object info[] = new Object[10];

info[0]=rd.text(vars__);
// imm is widened to 32 bits, shifted by hw times 16 and inverted within 32 bits. For imm 0x1234
// and hw 1 the shifted value is 0x12340000, which inverts to 0xedcbffff.
info[1]=Data.zeroExtend(Type.CARD(32),imm.access().load()).shiftLeft(Data.zeroExtend(TypeDefs.WORD,hw.access().load()).multiply(Data.valueOf(TypeDefs.WORD,16))).not().bigIntegerValue(false);
return String.format(
      "mov %s, #0x%x",info);
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

    init(vars__);
    final Object info[] = new Object[10];

info[0]=new mix(

imm,
hw,
new Immediate(vars__.opc_53.access()),
new Immediate(vars__.sf_53.access())
).image(vars__);
info[1]=rd.image(vars__);
return String.format(
      "%27s%5s",info);
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;

    init(vars__);

// sf_53 is 0 from init, so each action call enters this block.
if (vars__.sf_53.access().load().equals(Data.valueOf(TypeDefs.BIT,0))){

// Bit 1 of hw is set for hw 2 or 3, the shifts of 32 and 48 that move the halfword past bit 31.
if (hw.access().bitField(1,1).load().equals(Data.valueOf(Type.CARD(1),1))){

new UnallocatedEncoding().execute(pe__, vars__);
}

// An imm of 0xffff is passed to ReservedValue whatever the value of hw.
if (imm.access().load().equals(Data.valueOf(TypeDefs.HWORD,65535))){

Execution.trace("ReservedValue: values 0xffff0000 and 0x0000ffff are unsupported in this instruction");

new ReservedValue().execute(pe__, vars__);
}
}

// A zero imm is allowed only with hw 0; for example, imm 0 with hw 1 is traced and passed to
// ReservedValue.
if (imm.access().load().equals(Data.valueOf(TypeDefs.HWORD,0)) && !(hw.access().load().equals(Data.valueOf(Type.CARD(2),0)))){

Execution.trace("instruction 'move inverted 16-bit immediate to register' is an alias for MOVN instruction");

Execution.trace("it is preferred when !(IsZero(imm16) && hw != '00'), which is not the case now");

new ReservedValue().execute(pe__, vars__);
}

if (!(rd.i.access().load().equals(Data.valueOf(TypeDefs.INDEX,31)))){

new MovWideImmGeneral(

new Immediate(Data.valueOf(TypeDefs.DWORD,0)),
imm,
hw,
new Immediate(vars__.opc_53.access()),
new Immediate(vars__.sf_53.access())
).execute(pe__, vars__);

// MovWideImmGeneral still receives a 64-bit zero and an sf_53 of 0, and only bits 31..0 of its
// result are cast to 32 bits for the REG_32 store.
rd.access(pe__, vars__).store(Data.cast(Type.CARD(32),vars__.movWideImmGeneralValue.access().load().bitField(31,0)));

// With sf_53 at 0 as set by init, bits 63..32 of the X entry at rd's index are zeroed after the
// 32-bit write.
if (vars__.sf_53.access().load().equals(Data.valueOf(TypeDefs.BIT,0))){

pe__.X.access(rd.i.access().load()).bitField(63,32).store(Data.valueOf(Type.CARD(32),0));
}
}
  }

  public void decode(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

  }

}
