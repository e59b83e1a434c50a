/*
 * Models a 32-bit move of a decoded bitmask immediate into a register, carried out through the
 * general logical operation. init fixes sf_53 at 0 and opc_53 at 1 in the shared TempVars and runs
 * the DecodeBitMasks init with N, imms and immr. syntax, image and action each call init first and
 * then read sf_53, opc_53 and wmask from those same temporaries, so they depend on init having run
 * on the object passed in. action checks the operand combination, calls MoveWidePreferred and then
 * LogicalGeneral, and writes the low 32 bits of the result to rd unless rd's index is 31.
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

public final class mov_bitmask_32n extends IsaPrimitive {

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(
          IsaPrimitiveKind.OP,
          "mov_bitmask_32n",
          mov_bitmask_32n.class,
          null);

      addArgument("rd", REG_32.INFO);
      addArgument("N",    TypeDefs.BIT);

      Type type;
      type = Type.CARD(6);
      addArgument("imms", type);
      type = Type.CARD(6);
      addArgument("immr", type);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final REG_32 rd = (REG_32) getArgument("rd", args);
      final Immediate N = (Immediate) getArgument("N",  args);
      final Immediate imms = (Immediate) getArgument("imms", args);
      final Immediate immr = (Immediate) getArgument("immr", args);
      return new mov_bitmask_32n(rd, N, imms, immr);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final REG_32 rd;
  public final Immediate N;
  public final Immediate imms;
  public final Immediate immr;

  public mov_bitmask_32n(
      REG_32 rd,
      Immediate N,
      Immediate imms,
      Immediate immr) {
    modifier = Primitive.Modifier.PSEUDO;

    this.rd = rd;
    this.N = N;
    this.imms = imms;
    this.immr = immr;

    addArgument("rd", rd);
    addArgument("N", N);
    addArgument("imms", imms);
    addArgument("immr", immr);
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

    // The later methods read these two stored values back: sf_53 drives the N check and the
    // upper-half clear in action, and opc_53 is passed to LogicalGeneral and lix.
    vars__.sf_53.access().store(Data.valueOf(TypeDefs.BIT,0));

    vars__.opc_53.access().store(Data.valueOf(Type.CARD(2),1));

new DecodeBitMasks(


N,
imms,
immr,
new Immediate(Data.valueOf(TypeDefs.BIT,1))
).init(vars__);
  }

  public String syntax(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

    init(vars__);
    final Object info[] = new Object[10];

// A register index of 31 is printed through sp with the current sf_53 in place of rd's own text.
info[0]=rd.i.access().load().equals(Data.valueOf(TypeDefs.INDEX,31))?new sp(
new Immediate(vars__.sf_53.access())
).text(vars__):rd.text(vars__);
info[1]=new lsx(

new Immediate(vars__.sf_53.access()),
new Immediate(vars__.wmask.access())
).text(vars__);
return String.format(
      "mov %s, %s",info);
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

    init(vars__);
    final Object info[] = new Object[10];

// lix builds the encoding image from sf, N, imms, immr and opc, which is followed by the constant
// 31 and rd. %22s%5s%5s right-aligns the three parts in fields at least 22, 5 and 5 characters
// wide.
info[0]=new lix(

new Immediate(vars__.sf_53.access()),
N,
imms,
immr,
new Immediate(vars__.opc_53.access())
).image(vars__);
info[1]=Data.valueOf(TypeDefs.INDEX,31).toString();
info[2]=rd.image(vars__);
return String.format(
      "%22s%5s%5s",info);
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;

    init(vars__);

// With sf_53 at 0 from init, any N other than 0 goes to ReservedValue. mov_bitmask_32 passes N as
// 0, so calls through it skip this branch.
if (vars__.sf_53.access().load().equals(Data.valueOf(TypeDefs.BIT,0)) && !(N.access().load().equals(Data.valueOf(TypeDefs.BIT,0)))){

new ReservedValue().execute(pe__, vars__);
}

new MoveWidePreferred(


new Immediate(vars__.sf_53.access()),
N,
imms,
immr
).execute(pe__, vars__);

// A 0 result from MoveWidePreferred is traced, with N in decimal and imms and immr as unsigned
// hex, before ReservedValue runs.
if (vars__.moveWidePreferredValue.access().load().equals(Data.valueOf(TypeDefs.BIT,0))){

Execution.trace("mov bitmask being an alias for orr bitmask has incorrect arguments: N=%d, imms=0x%x, immr=0x%x",N.access().load().bigIntegerValue(),imms.access().load().bigIntegerValue(false),immr.access().load().bigIntegerValue(false));

new ReservedValue().execute(pe__, vars__);
}

// The operands are source register index 31, a 64-bit zero and wmask as the immediate, and the
// result is read from logicalGeneralValue below.
new LogicalGeneral(

new Immediate(rd.i.access()),
new Immediate(Data.valueOf(TypeDefs.INDEX,31)),
new Immediate(Data.valueOf(TypeDefs.DWORD,0)),
new Immediate(vars__.wmask.access()),
new Immediate(vars__.opc_53.access()),
new Immediate(vars__.sf_53.access())
).execute(pe__, vars__);

// LogicalGeneral runs for every rd index, but its result is stored only when the index is not 31,
// and only bits 31..0 are cast to 32 bits for the store.
if (!(rd.i.access().load().equals(Data.valueOf(TypeDefs.INDEX,31)))){

rd.access(pe__, vars__).store(Data.cast(Type.CARD(32),vars__.logicalGeneralValue.access().load().bitField(31,0)));

// With sf_53 at 0 as set by init, the upper half of the 64-bit X entry for rd is zeroed after the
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
