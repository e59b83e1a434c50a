/*
 * Packs the nine operands of a fault description into the shared temporary faultRecordValue, one
 * bit field each, so that later operations can read the record from that temporary. The nested
 * Info declares the operand types in constructor order, and create rebuilds an instance by looking
 * each operand up by name.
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
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class CreateFaultRecord extends IsaPrimitive {
  public static final IsaPrimitiveInfoAnd INFO;

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "CreateFaultRecord", CreateFaultRecord.class, null);
      addArgument("ftype", TypeDefs.Fault);
      // ipaddress is 52 bits wide, matching the 60..9 field it is written to. level and errortype
      // are 2 bits, matching 64..63 and 68..67.
      addArgument("ipaddress", Type.CARD(52));
      addArgument("level", Type.CARD(2));
      addArgument("acctype", TypeDefs.AccType);
      addArgument("write", TypeDefs.BIT);
      addArgument("extflag", TypeDefs.BIT);
      addArgument("errortype", Type.CARD(2));
      addArgument("secondstage", TypeDefs.BIT);
      addArgument("s2fs1walk", TypeDefs.BIT);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final Immediate ftype = (Immediate)getArgument("ftype", args);
      final Immediate ipaddress = (Immediate)getArgument("ipaddress", args);
      final Immediate level = (Immediate)getArgument("level", args);
      final Immediate acctype = (Immediate)getArgument("acctype", args);
      final Immediate write = (Immediate)getArgument("write", args);
      final Immediate extflag = (Immediate)getArgument("extflag", args);
      final Immediate errortype = (Immediate)getArgument("errortype", args);
      final Immediate secondstage = (Immediate)getArgument("secondstage", args);
      final Immediate s2fs1walk = (Immediate)getArgument("s2fs1walk", args);
      return new CreateFaultRecord(ftype, ipaddress, level, acctype, write, extflag, errortype, secondstage, s2fs1walk);
    }
  }

  static {
    INFO = new Info();
  }

  /**
   * Each field holds the operand as given. action reads the operands at execution time through
   * access().load().
   */
  public final Immediate ftype;
  public final Immediate ipaddress;
  public final Immediate level;
  public final Immediate acctype;
  public final Immediate write;
  public final Immediate extflag;
  public final Immediate errortype;
  public final Immediate secondstage;
  public final Immediate s2fs1walk;

  public CreateFaultRecord(final Immediate ftype, final Immediate ipaddress, final Immediate level, final Immediate acctype, final Immediate write, final Immediate extflag, final Immediate errortype, final Immediate secondstage, final Immediate s2fs1walk) {
    this.modifier = Primitive.Modifier.INTERNAL;
    this.ftype = ftype;
    this.ipaddress = ipaddress;
    this.level = level;
    this.acctype = acctype;
    this.write = write;
    this.extflag = extflag;
    this.errortype = errortype;
    this.secondstage = secondstage;
    this.s2fs1walk = s2fs1walk;
    addArgument("ftype", ftype);
    addArgument("ipaddress", ipaddress);
    addArgument("level", level);
    addArgument("acctype", acctype);
    addArgument("write", write);
    addArgument("extflag", extflag);
    addArgument("errortype", errortype);
    addArgument("secondstage", secondstage);
    addArgument("s2fs1walk", s2fs1walk);
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;
    // Field layout, low to high: ftype 4..0, acctype 8..5, ipaddress 60..9, s2fs1walk 61, write
    // 62, level 64..63, extflag 65, secondstage 66, errortype 68..67. The fields are disjoint and
    // together cover bits 0..68 without gaps, so the order of the stores does not change the
    // result. Bits above 68, if any, are not written here.
    vars.faultRecordValue.access().bitField(4, 0).store(ftype.access().load());
    vars.faultRecordValue.access().bitField(68, 67).store(errortype.access().load());
    vars.faultRecordValue.access().bitField(60, 9).store(ipaddress.access().load());
    vars.faultRecordValue.access().bitField(64, 63).store(level.access().load());
    // The acctype field is four bits wide and the ftype field five, so AccType and Fault values
    // are placed into slots of those widths.
    vars.faultRecordValue.access().bitField(8, 5).store(acctype.access().load());
    vars.faultRecordValue.access().bitField(62, 62).store(write.access().load());
    vars.faultRecordValue.access().bitField(65, 65).store(extflag.access().load());
    vars.faultRecordValue.access().bitField(66, 66).store(secondstage.access().load());
    vars.faultRecordValue.access().bitField(61, 61).store(s2fs1walk.access().load());
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
  }

  public void decode(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
  }
}
