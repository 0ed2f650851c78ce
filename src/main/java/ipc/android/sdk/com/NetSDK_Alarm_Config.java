/*
 * Converts a device alarm configuration between XML text and a tree of Java objects, using XStream
 * with hand-written converters instead of its field-by-field mapping. The outer object holds five
 * alarm sections, each an inner class whose constructor builds every child object up front, so the
 * converters can fill or read nested fields without null checks. Each section can be read or
 * written alone through its own converter. The whole document goes through AlarmConfigConverter,
 * which hands each child element to the matching section converter in a fixed order. Every read
 * method registers its converter, alias and type permission on the inherited mXStream before
 * parsing, and clone makes a deep copy of the tree.
 */
package ipc.android.sdk.com;

import android.annotation.TargetApi;

import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;
import com.thoughtworks.xstream.security.NoTypePermission;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the five sections and the read and write entry points built on the inherited mXStream. The
 * nested types are inner classes, so each needs an enclosing instance, which is why nested objects
 * are created through an existing parent, for example alarm.enableTimeList.new Workday().
 */
public class NetSDK_Alarm_Config extends AbstractDataSerialBase implements Cloneable {

	/**
	 * Each section field is set by the constructor and replaced as a whole by
	 * AlarmConfigConverter.unmarshal or clone. The write methods dereference these fields without
	 * checks, so none may be null when writing.
	 */
	public InputAlarm inputAlarm;
	public MotionDetectAlarm motionDetectAlarm;
	public VideoLostAlarm videoLostAlarm;
	public VideoCoverAlarm videoCoverAlarm;
	public StorageFullAlarm storageFullAlarm;
	
	/**
	 * Builds every section eagerly, so a fresh object can be marshalled at once with all attribute
	 * values still null. AlarmConfigConverter.unmarshal also creates one this way and then
	 * overwrites each section.
	 */
	public NetSDK_Alarm_Config(){
		inputAlarm = new InputAlarm();
		motionDetectAlarm = new MotionDetectAlarm();
		videoLostAlarm = new VideoLostAlarm();
		videoCoverAlarm = new VideoCoverAlarm();
		storageFullAlarm = new StorageFullAlarm();
	}
	
	/**
	 * Adding NoTypePermission.NONE forbids every type, and the following call then allows exactly
	 * the one class passed in. The readers call this right before parsing, so each parse accepts
	 * only its own root type.
	 */
	private void permitOnly(Class<?> type){
		mXStream.addPermission(NoTypePermission.NONE);
		mXStream.allowTypes(new Class[]{type});
	}
	
	/**
	 * Parses a whole AlarmConfig document into a new NetSDK_Alarm_Config, returned as Object, and
	 * leaves this instance unchanged. It returns null when mXStream or the input is null.
	 */
	@TargetApi(9) 
	public Object fromXML(String xmlContext){
		if(mXStream == null||xmlContext == null) return null;
		// The converter, the root alias and the permission must all be in place before parsing.
		// Without the alias, the AlarmConfig root element would not resolve to this class.
		mXStream.registerConverter(new AlarmConfigConverter());
		mXStream.alias("AlarmConfig", NetSDK_Alarm_Config.class);
		permitOnly(NetSDK_Alarm_Config.class);
		// Parsing exceptions from XStream are not caught here and reach the caller.
		Object NetSDK_Attributes_Info = mXStream.fromXML(xmlContext);
		return NetSDK_Attributes_Info;
	}
	
	/**
	 * Parses a standalone document whose root is InputAlarm into a new InputAlarm object. This
	 * object's inputAlarm field is left untouched.
	 */
	public Object fromInputAlarmXML(String xmlContext){
		if(mXStream == null||xmlContext == null) return null;
		mXStream.registerConverter(new InputAlarmConverter());
		mXStream.alias("InputAlarm", InputAlarm.class);
		permitOnly(InputAlarm.class);
		
		Object NetSDK_Attributes_Info = mXStream.fromXML(xmlContext);
		return NetSDK_Attributes_Info;
	}
	
	/**
	 * Same steps as the input reader, for a MotionDetectAlarm root. Each section converter's
	 * canConvert matches only its own class, so converters registered by other read methods do not
	 * take over this root.
	 */
	public Object fromMotionDetectAlarmXML(String xmlContext){
		if(mXStream == null||xmlContext == null) return null;
		mXStream.registerConverter(new MotionDetectAlarmConverter());
		mXStream.alias("MotionDetectAlarm", MotionDetectAlarm.class);
		permitOnly(MotionDetectAlarm.class);
		
		Object NetSDK_Attributes_Info = mXStream.fromXML(xmlContext);
		return NetSDK_Attributes_Info;
	}	
	
	/**
	 * Reads a VideoLostAlarm root. Its converter skips the content of EnableTimeList, so only
	 * Enable and the output action are kept.
	 */
	public Object fromVideoLostAlarmXML(String xmlContext){
		if(mXStream == null||xmlContext == null) return null;
		mXStream.registerConverter(new VideoLostAlarmConverter());
		mXStream.alias("VideoLostAlarm", VideoLostAlarm.class);
		permitOnly(VideoLostAlarm.class);
		
		Object NetSDK_Attributes_Info = mXStream.fromXML(xmlContext);
		return NetSDK_Attributes_Info;
	}
	
	/**
	 * Reads a VideoCoverAlarm root and skips the time list in the same way as the video loss
	 * reader.
	 */
	public Object fromVideoCoverAlarmXML(String xmlContext){
		if(mXStream == null||xmlContext == null) return null;
		mXStream.registerConverter(new VideoCoverAlarmConverter());
		mXStream.alias("VideoCoverAlarm", VideoCoverAlarm.class);
		permitOnly(VideoCoverAlarm.class);
		
		Object NetSDK_Attributes_Info = mXStream.fromXML(xmlContext);
		return NetSDK_Attributes_Info;
	}
	
	/**
	 * Reads a StorageFullAlarm root, which carries Enable and Threshold attributes and one output
	 * action, with no time list.
	 */
	public Object fromStorageFullAlarmXML(String xmlContext){
		if(mXStream == null||xmlContext == null) return null;
		mXStream.registerConverter(new StorageFullAlarmConverter());
		mXStream.alias("StorageFullAlarm", StorageFullAlarm.class);
		permitOnly(StorageFullAlarm.class);
		
		Object NetSDK_Attributes_Info = mXStream.fromXML(xmlContext);
		return NetSDK_Attributes_Info;
	}
	
	/**
	 * Writes this whole object as an AlarmConfig element with its five section children.
	 * permitOnly is not called here, because XStream type permissions apply to reading.
	 */
	@Override
	public String toXMLString(){
		if(mXStream == null) return null;
		mXStream.registerConverter(new AlarmConfigConverter());
		mXStream.alias("AlarmConfig", NetSDK_Alarm_Config.class);
		String str = mXStream.toXML(this);
		// mDefaultHead is prepended only when mIsAddHead is set and haveHead(str) is false. A
		// string for which haveHead is already true is returned as is.
		if(str != null && mIsAddHead&&!haveHead(str)){
			str = mDefaultHead + str;
		}
		return str;
	}
	
	/**
	 * Writes only the input alarm section under an InputAlarm root, using the same optional header
	 * rule as toXMLString.
	 */
	public String getInputAlarmXMLString(){
		if(mXStream == null) return null;
		mXStream.registerConverter(new InputAlarmConverter());
		mXStream.alias("InputAlarm", InputAlarm.class);
		String str = mXStream.toXML(inputAlarm);
		if(str != null && mIsAddHead&&!haveHead(str)){
			str = mDefaultHead + str;
		}
		return str;
	}	
	
	/**
	 * Writes only the motion detection section under a MotionDetectAlarm root, including its
	 * workday schedule and PTZ position walk.
	 */
	public String getMotionDetectAlarmXMLString(){
		if(mXStream == null) return null;
		mXStream.registerConverter(new MotionDetectAlarmConverter());
		mXStream.alias("MotionDetectAlarm", MotionDetectAlarm.class);
		String str = mXStream.toXML(motionDetectAlarm);
		if(str != null && mIsAddHead&&!haveHead(str)){
			str = mDefaultHead + str;
		}
		return str;
	}
	
	/**
	 * Writes the video loss section. Its converter always emits EnableTimeList as an empty
	 * element.
	 */
	public String getVideoLostAlarmXMLString(){
		if(mXStream == null) return null;
		mXStream.registerConverter(new VideoLostAlarmConverter());
		mXStream.alias("VideoLostAlarm", VideoLostAlarm.class);
		String str = mXStream.toXML(videoLostAlarm);
		if(str != null && mIsAddHead&&!haveHead(str)){
			str = mDefaultHead + str;
		}
		return str;
	}
	
	/**
	 * Writes the video cover section, also with an empty EnableTimeList element.
	 */
	public String getVideoCoverAlarmXMLString(){
		if(mXStream == null) return null;
		mXStream.registerConverter(new VideoCoverAlarmConverter());
		mXStream.alias("VideoCoverAlarm", VideoCoverAlarm.class);
		String str = mXStream.toXML(videoCoverAlarm);
		if(str != null && mIsAddHead&&!haveHead(str)){
			str = mDefaultHead + str;
		}
		return str;
	}
	
	/**
	 * Writes the storage full section with its Enable and Threshold attributes and one output
	 * action.
	 */
	public String getStorageFullAlarmXMLString(){
		if(mXStream == null) return null;
		mXStream.registerConverter(new StorageFullAlarmConverter());
		mXStream.alias("StorageFullAlarm", StorageFullAlarm.class);
		String str = mXStream.toXML(storageFullAlarm);
		if(str != null && mIsAddHead&&!haveHead(str)){
			str = mDefaultHead + str;
		}
		return str;
	}
	
	/**
	 * Object.clone first copies every field by reference. Each section is then replaced by its own
	 * clone, which recurses down to the leaf classes and rebuilds every list, so later edits to
	 * the copy's nested objects or lists leave the original unchanged.
	 */
	@Override
	public Object clone(){
		NetSDK_Alarm_Config config = null;
		try{
			config = (NetSDK_Alarm_Config) super.clone();
			config.inputAlarm = (InputAlarm) this.inputAlarm.clone();
			config.motionDetectAlarm = (MotionDetectAlarm) this.motionDetectAlarm.clone();
			config.videoLostAlarm = (VideoLostAlarm) this.videoLostAlarm.clone();
			config.videoCoverAlarm = (VideoCoverAlarm) this.videoCoverAlarm.clone();
			config.storageFullAlarm = (StorageFullAlarm) this.storageFullAlarm.clone();
		} catch (CloneNotSupportedException e) {
			// If any level throws CloneNotSupportedException, the trace is printed and null is
			// returned instead of a partly copied object.
			e.printStackTrace();
			return null;
		}
		return config;
	}
	
	/**
	 * Input alarm section, a wrapper around a single AlarmChannel. Because clone copies fields as
	 * they are, a cloned inner object keeps the same hidden enclosing-instance reference as its
	 * source.
	 */
	public class InputAlarm implements Cloneable{
		public AlarmChannel alarmChannel;
		public InputAlarm(){
			alarmChannel = new AlarmChannel();
		}
		@Override
		protected Object clone() throws CloneNotSupportedException {
			InputAlarm inputAlarm = (InputAlarm) super.clone();
			inputAlarm.alarmChannel = (AlarmChannel) this.alarmChannel.clone();
			return inputAlarm;
		}

		/**
		 * One input channel: identity and trigger attributes, a weekly schedule and the actions to
		 * run. All values are kept as strings exactly as read, with no parsing or range checks.
		 */
		public class AlarmChannel implements Cloneable{
			public String PortIndex;
			public String ChannelType;
			public String TriggerType;
			public String Enable;
			public EnableTimeList enableTimeList;
			public AlarmAction alarmAction;
			public AlarmChannel(){
				enableTimeList = new EnableTimeList();
				alarmAction = new AlarmAction();
			}
			
			@Override
			protected Object clone() throws CloneNotSupportedException {
				AlarmChannel channel = (AlarmChannel) super.clone();
				channel.enableTimeList  = (EnableTimeList) this.enableTimeList.clone();
				channel.alarmAction = (AlarmAction) this.alarmAction.clone();
				return channel;
			}

			/**
			 * Actions for the input channel, an alarm output and a PTZ action. Both are created in
			 * the constructor so the converter can fill them directly.
			 */
			public class AlarmAction implements Cloneable{
				public AlarmOutputAction alarmOutputAction;
				public PTZAction ptzAction;
				public AlarmAction(){
					alarmOutputAction = new AlarmOutputAction(); 
					ptzAction = new PTZAction();
				}
				@Override
				protected Object clone() throws CloneNotSupportedException {
					AlarmAction action = (AlarmAction) super.clone();
					action.alarmOutputAction = (AlarmOutputAction) this.alarmOutputAction.clone();
					action.ptzAction = (PTZAction) this.ptzAction.clone();
					return action;
				}
				
				/**
				 * Holds only String fields, which are immutable, so the shallow clone below is
				 * already a complete copy.
				 */
				public class AlarmOutputAction  implements Cloneable{
					public String Enable;
					public String PortIndex;
					public String ChannelType;
					public String TriggerType;
					public String Duration;
					public AlarmOutputAction(){}
					
					@Override
					protected Object clone() throws CloneNotSupportedException {
						AlarmOutputAction action = (AlarmOutputAction) super.clone();
						return action;
					}

				}
				/**
				 * PTZ action for input alarms, holding a PositionLoop. The motion detection
				 * section uses a PositionWalk instead, and the converters write different element
				 * names for the two.
				 */
				public class PTZAction  implements Cloneable{
					public String Enable;
					public String ActionType;
					public PositionLoop positionLoop;
					public PTZAction(){
						positionLoop = new PositionLoop();
					}
					
					@Override
					protected Object clone() throws CloneNotSupportedException {
						PTZAction action = (PTZAction) super.clone();
						action.positionLoop = (PositionLoop) this.positionLoop.clone();
						return action;
					}

					/**
					 * Loop over PTZ positions, with Interval and Duration strings. ptzPositions
					 * starts empty and the converter fills it in document order.
					 */
					public class PositionLoop  implements Cloneable{
						public String Interval;
						public String Duration;
						public List<PTZPosition> ptzPositions = new ArrayList<PTZPosition>();
						
						@Override
						protected Object clone() throws CloneNotSupportedException {
							PositionLoop loop = (PositionLoop) super.clone();
							// A new list is needed because super.clone left both objects pointing
							// at the same ArrayList. Each entry is then copied, so a loop with two
							// positions gets two new PTZPosition objects.
							loop.ptzPositions = new ArrayList<PTZPosition>();
							for (PTZPosition pos : this.ptzPositions ) {
								loop.ptzPositions.add((PTZPosition)pos.clone());
							}
							return loop;
						}

						public class PTZPosition  implements Cloneable{
							public String PositionIndex;
							public PTZPosition(){}
							
							@Override
							protected Object clone() throws CloneNotSupportedException {
								PTZPosition position = (PTZPosition) super.clone();
								return position;
							}
						}
					}
				}
			}
			/**
			 * Weekly schedule for the input channel. workdays starts empty and can hold any number
			 * of entries, including repeated Day values, since nothing checks them.
			 */
			public class EnableTimeList  implements Cloneable{
				public List<Workday> workdays = new ArrayList<Workday>();

				@Override
				protected Object clone() throws CloneNotSupportedException {
					EnableTimeList list = (EnableTimeList) super.clone();
					// Same list rebuild as in PositionLoop. Without it, adding a workday to the
					// copy would also add it to the original.
					list.workdays = new ArrayList<Workday>();
					for (Workday workday : this.workdays) {
						list.workdays.add((Workday)workday.clone());
					}
					return list;
				}
				
				/**
				 * One day entry with its Day string and a list of TimeSpan ranges. StartTime and
				 * EndTime are never compared or validated.
				 */
				public class Workday  implements Cloneable{
					public String Day;
					public List<TimeSpan> timeSpans = new ArrayList<TimeSpan>();
					public Workday(){}
					@Override
					protected Object clone() throws CloneNotSupportedException {
						Workday workday = (Workday) super.clone();
						workday.timeSpans = new ArrayList<TimeSpan>();
						for (TimeSpan span : this.timeSpans) {
							workday.timeSpans.add((TimeSpan)span.clone());
						}
						return workday;
					}

					public class TimeSpan  implements Cloneable{
						public String StartTime;
						public String EndTime;
						public TimeSpan(){}
						@Override
						protected Object clone() throws CloneNotSupportedException {
							TimeSpan span = (TimeSpan) super.clone();
							return span;
						}
					}
				}
			}
		}
	}
	
	/**
	 * Video cover section: an Enable flag, a time list with no fields, and an output-only action
	 * with no PTZ part.
	 */
	public class VideoCoverAlarm  implements Cloneable{
		public String Enable;
		public EnableTimeList enableTimeList;
		public AlarmAction alarmAction;
		public VideoCoverAlarm(){
			enableTimeList = new EnableTimeList();
			alarmAction = new AlarmAction();
		}
		
		@Override
		protected Object clone() throws CloneNotSupportedException {
			VideoCoverAlarm videoCoverAlarm = (VideoCoverAlarm) super.clone();
			videoCoverAlarm.enableTimeList  = (EnableTimeList) this.enableTimeList.clone();
			videoCoverAlarm.alarmAction = (AlarmAction) this.alarmAction.clone();
			return videoCoverAlarm;
		}
		
		/**
		 * Each section declares its own nested action types, so this AlarmAction and the other
		 * sections' AlarmAction classes are distinct types even where their fields match.
		 */
		public class AlarmAction  implements Cloneable{
			public AlarmOutputAction alarmOutputAction;
			public AlarmAction(){
				alarmOutputAction = new AlarmOutputAction(); 
			}
			
			@Override
			protected Object clone() throws CloneNotSupportedException {
				AlarmAction action = (AlarmAction) super.clone();
				action.alarmOutputAction = (AlarmOutputAction) this.alarmOutputAction.clone();
				return action;
			}

			public class AlarmOutputAction  implements Cloneable{
				public String Enable;
				public String PortIndex;
				public String ChannelType;
				public String TriggerType;
				public String Duration;
				public AlarmOutputAction(){}
				
				@Override
				protected Object clone() throws CloneNotSupportedException {
					AlarmOutputAction action = (AlarmOutputAction) super.clone();
					return action;
				}
			}
		}
		/**
		 * Has no fields, so its clone is a plain shallow copy. The converter writes it as an empty
		 * element and ignores any children when reading.
		 */
		public class EnableTimeList  implements Cloneable{
			@Override
			protected Object clone() throws CloneNotSupportedException {
				EnableTimeList list = (EnableTimeList) super.clone();
				return list;
			}		
		}
	}
	
	/**
	 * Storage full section: Enable and Threshold strings plus an output action, with no time list
	 * at all.
	 */
	public class StorageFullAlarm  implements Cloneable{
		public String Enable;
		public String Threshold;
		public AlarmAction alarmAction;
		public StorageFullAlarm(){
			alarmAction = new AlarmAction();
		}
		@Override
		protected Object clone() throws CloneNotSupportedException {
			StorageFullAlarm storageFullAlarm = (StorageFullAlarm) super.clone();
			storageFullAlarm.alarmAction = (AlarmAction) this.alarmAction.clone();
			return storageFullAlarm;
		}
		/**
		 * Output-only action for the storage section. Its clone also copies the single
		 * AlarmOutputAction below it.
		 */
		public class AlarmAction  implements Cloneable{
			public AlarmOutputAction alarmOutputAction;
			public AlarmAction(){
				alarmOutputAction = new AlarmOutputAction(); 
			}
			@Override
			protected Object clone() throws CloneNotSupportedException {
				AlarmAction action = (AlarmAction) super.clone();
				action.alarmOutputAction = (AlarmOutputAction) this.alarmOutputAction.clone();
				return action;
			}
			public class AlarmOutputAction  implements Cloneable{
				public String Enable;
				public String PortIndex;
				public String ChannelType;
				public String TriggerType;
				public String Duration;
				public AlarmOutputAction(){}
				@Override
				protected Object clone() throws CloneNotSupportedException {
					AlarmOutputAction action = (AlarmOutputAction) super.clone();
					return action;
				}
			}
		}
	}
	
	/**
	 * Video loss section, laid out like VideoCoverAlarm and written and read the same way by its
	 * converter.
	 */
	public class VideoLostAlarm  implements Cloneable{
		public String Enable;
		public EnableTimeList enableTimeList;
		public AlarmAction alarmAction;
		public VideoLostAlarm(){
			enableTimeList = new EnableTimeList();
			alarmAction = new AlarmAction();
		}
		@Override
		protected Object clone() throws CloneNotSupportedException {
			VideoLostAlarm videoLostAlarm = (VideoLostAlarm) super.clone();
			videoLostAlarm.enableTimeList  = (EnableTimeList) this.enableTimeList.clone();
			videoLostAlarm.alarmAction = (AlarmAction) this.alarmAction.clone();
			return videoLostAlarm;
		}
		public class AlarmAction  implements Cloneable{
			public AlarmOutputAction alarmOutputAction;
			public AlarmAction(){
				alarmOutputAction = new AlarmOutputAction(); 
			}
			
			@Override
			protected Object clone() throws CloneNotSupportedException {
				AlarmAction action = (AlarmAction) super.clone();
				action.alarmOutputAction = (AlarmOutputAction) this.alarmOutputAction.clone();
				return action;
			}
			public class AlarmOutputAction  implements Cloneable{
				public String Enable;
				public String PortIndex;
				public String ChannelType;
				public String TriggerType;
				public String Duration;
				public AlarmOutputAction(){}
				
				@Override
				protected Object clone() throws CloneNotSupportedException {
					AlarmOutputAction action = (AlarmOutputAction) super.clone();
					return action;
				}
			}
		}
		/**
		 * Field-less placeholder whose clone copies only the object itself.
		 */
		public class EnableTimeList  implements Cloneable{
			@Override
			protected Object clone() throws CloneNotSupportedException {
				EnableTimeList list = (EnableTimeList) super.clone();
				return list;
			}	
		}
	}
	
	/**
	 * Motion detection section: detection and day-night settings as strings, a weekly schedule,
	 * and actions that include a PTZ position walk.
	 */
	public class MotionDetectAlarm  implements Cloneable{
		public String Enable;
		public String BlockCount;
		public String BlockConfig;
		public String Sensitivity;
		public String AlarmThreshold;
		public String DayNightSwitch;
		public String NightSensitivity;
		public String NightAlarmThreshold;
		public String NightStartTime;
		public String NightEndTime;
		public EnableTimeList enableTimeList;
		public AlarmAction alarmAction;
		public MotionDetectAlarm(){
			enableTimeList = new EnableTimeList();
			alarmAction = new AlarmAction();
		}
		@Override
		protected Object clone() throws CloneNotSupportedException {
			MotionDetectAlarm motionDetectAlarm = (MotionDetectAlarm) super.clone();
			motionDetectAlarm.enableTimeList  = (EnableTimeList) this.enableTimeList.clone();
			motionDetectAlarm.alarmAction = (AlarmAction) this.alarmAction.clone();
			return motionDetectAlarm;
		}

		/**
		 * Output and PTZ actions for motion detection, both built in the constructor.
		 */
		public class AlarmAction  implements Cloneable{
			public AlarmOutputAction alarmOutputAction;
			public PTZAction ptzAction;
			public AlarmAction(){
				alarmOutputAction = new AlarmOutputAction(); 
				ptzAction = new PTZAction();
			}
			
			@Override
			protected Object clone() throws CloneNotSupportedException {
				AlarmAction action = (AlarmAction) super.clone();
				action.alarmOutputAction = (AlarmOutputAction) this.alarmOutputAction.clone();
				action.ptzAction = (PTZAction) this.ptzAction.clone();
				return action;
			}
			public class AlarmOutputAction  implements Cloneable{
				public String Enable;
				public String PortIndex;
				public String ChannelType;
				public String TriggerType;
				public String Duration;
				public AlarmOutputAction(){}
				
				@Override
				protected Object clone() throws CloneNotSupportedException {
					AlarmOutputAction action = (AlarmOutputAction) super.clone();
					return action;
				}
			}
			/**
			 * PTZ action holding a PositionWalk, which the motion converter writes as a
			 * PositionWalk element.
			 */
			public class PTZAction  implements Cloneable{
				public String Enable;
				public String ActionType;
				public PositionWalk positionWalk;
				public PTZAction(){
					positionWalk = new PositionWalk();
				}
				
				@Override
				protected Object clone() throws CloneNotSupportedException {
					PTZAction action = (PTZAction) super.clone();
					action.positionWalk = (PositionWalk) this.positionWalk.clone();
					return action;
				}

				/**
				 * Walk over PTZ positions with Interval and WalkCount strings. Its clone rebuilds
				 * ptzPositions entry by entry, as PositionLoop does.
				 */
				public class PositionWalk  implements Cloneable{
					public String Interval;
					public String WalkCount;
					public List<PTZPosition> ptzPositions = new ArrayList<PTZPosition>();
					@Override
					protected Object clone() throws CloneNotSupportedException {
						PositionWalk walk = (PositionWalk) super.clone();
						walk.ptzPositions = new ArrayList<PTZPosition>();
						for (PTZPosition pos : this.ptzPositions ) {
							walk.ptzPositions.add((PTZPosition)pos.clone());
						}
						return walk;
					}

					public class PTZPosition implements Cloneable{
						public String PositionIndex;
						public PTZPosition(){}
						@Override
						protected Object clone() throws CloneNotSupportedException {
							PTZPosition position = (PTZPosition) super.clone();
							return position;
						}
					}
				}
			}
		}
		
		/**
		 * Motion schedule whose workdays list is created empty in the constructor. Its clone
		 * rebuilds the list so a copy never shares entries with the original.
		 */
		public class EnableTimeList implements Cloneable{
			public List<Workday> workdays;
			public EnableTimeList(){
				workdays = new ArrayList<Workday>();
			}
			
			@Override
			protected Object clone() throws CloneNotSupportedException {
				EnableTimeList list = (EnableTimeList) super.clone();
				list.workdays = new ArrayList<Workday>();
				for (Workday workday : this.workdays) {
					list.workdays.add((Workday)workday.clone());
				}
				return list;
			}
			/**
			 * Day entry with its own TimeSpan list, copied entry by entry on clone.
			 */
			public class Workday implements Cloneable{
				public String Day;
				public List<TimeSpan> timeSpans = new ArrayList<TimeSpan>();
				
				@Override
				protected Object clone() throws CloneNotSupportedException {
					Workday workday = (Workday) super.clone();
					workday.timeSpans = new ArrayList<TimeSpan>();
					for (TimeSpan span : this.timeSpans) {
						workday.timeSpans.add((TimeSpan)span.clone());
					}
					return workday;
				}
				public class TimeSpan implements Cloneable{
					public String StartTime;
					public String EndTime;
					
					@Override
					protected Object clone() throws CloneNotSupportedException {
						TimeSpan span = (TimeSpan) super.clone();
						return span;
					}
				}
			}		
		}
	}
	
	/**
	 * Converter for the whole AlarmConfig element. It writes and reads the five sections as child
	 * elements in the fixed order InputAlarm, MotionDetectAlarm, VideoLostAlarm, VideoCoverAlarm,
	 * StorageFullAlarm, handing each one to its section converter with the writer or reader
	 * already on that child.
	 */
	class AlarmConfigConverter implements Converter{
		@Override
		public void marshal(Object source, HierarchicalStreamWriter writer,
				MarshallingContext context) {
			NetSDK_Alarm_Config attr = (NetSDK_Alarm_Config) source;
			
			// Section converters add their attributes to the node opened here, so startNode must
			// come before the delegate call and endNode after it.
			writer.startNode("InputAlarm");
			Converter converter = new InputAlarmConverter();
			converter.marshal(attr.inputAlarm, writer, context);
			writer.endNode();
			
			writer.startNode("MotionDetectAlarm");
			converter = new MotionDetectAlarmConverter();
			converter.marshal(attr.motionDetectAlarm, writer, context);
			writer.endNode();
			
			writer.startNode("VideoLostAlarm");
			converter = new VideoLostAlarmConverter();
			converter.marshal(attr.videoLostAlarm, writer, context);
			writer.endNode();
			
			writer.startNode("VideoCoverAlarm");
			converter = new VideoCoverAlarmConverter();
			converter.marshal(attr.videoCoverAlarm, writer, context);
			writer.endNode();
			
			writer.startNode("StorageFullAlarm");
			converter = new StorageFullAlarmConverter();
			converter.marshal(attr.storageFullAlarm, writer, context);
			writer.endNode();
		}

		@Override
		public Object unmarshal(HierarchicalStreamReader reader,
				UnmarshallingContext context) {
			// Starts from a fully built default object. If a section converter returns null, that
			// section becomes null instead of the default.
			NetSDK_Alarm_Config config = new NetSDK_Alarm_Config();
			// Children are matched by position, not by name. If the first child were
			// MotionDetectAlarm, the input converter would see a name it does not expect and
			// return null, so inputAlarm would be null.
			reader.moveDown();
			Converter converter = new InputAlarmConverter();
			config.inputAlarm = (InputAlarm) converter.unmarshal(reader, context);
			// Each section converter finishes with the reader back on the child it was given, so
			// this moveUp returns to AlarmConfig, ready for the next child.
			reader.moveUp();
			
			reader.moveDown();
			converter = new MotionDetectAlarmConverter();
			config.motionDetectAlarm = (MotionDetectAlarm) converter.unmarshal(reader, context);
			reader.moveUp();
			
			reader.moveDown();
			converter = new VideoLostAlarmConverter();
			config.videoLostAlarm = (VideoLostAlarm) converter.unmarshal(reader, context);
			reader.moveUp();
			
			reader.moveDown();
			converter = new VideoCoverAlarmConverter();
			config.videoCoverAlarm = (VideoCoverAlarm) converter.unmarshal(reader, context);
			reader.moveUp();
			
			reader.moveDown();
			converter = new StorageFullAlarmConverter();
			config.storageFullAlarm = (StorageFullAlarm) converter.unmarshal(reader, context);
			reader.moveUp();
			return config;
		}

		@Override
		public boolean canConvert(Class clazz) {
			// Matches the exact class only, so subclasses are not handled here.
			return clazz.equals(NetSDK_Alarm_Config.class);
		}
		
	}
	
	/**
	 * Writes and reads a StorageFullAlarm element: two attributes on the element and a single
	 * AlarmAction, then AlarmOutputAction, chain below it.
	 */
	class StorageFullAlarmConverter implements Converter{
		@Override
		public void marshal(Object source, HierarchicalStreamWriter writer,
				MarshallingContext context) {
			StorageFullAlarm attr = (StorageFullAlarm) source;
			
			// The element's own attributes are added before its first child element is started.
			writer.addAttribute("Enable", attr.Enable);
			writer.addAttribute("Threshold", attr.Threshold);
			
			writer.startNode("AlarmAction");
			writer.startNode("AlarmOutputAction");
			writer.addAttribute("Enable", attr.alarmAction.alarmOutputAction.Enable);
			writer.addAttribute("PortIndex", attr.alarmAction.alarmOutputAction.PortIndex);
			writer.addAttribute("ChannelType", attr.alarmAction.alarmOutputAction.ChannelType);
			writer.addAttribute("TriggerType", attr.alarmAction.alarmOutputAction.TriggerType);
			writer.addAttribute("Duration", attr.alarmAction.alarmOutputAction.Duration);			
			writer.endNode();
			writer.endNode();
		}

		@Override
		public Object unmarshal(HierarchicalStreamReader reader,
				UnmarshallingContext context) {
			StorageFullAlarm alarm = new StorageFullAlarm();
			// The new object is discarded when the current element has another name, and in that
			// case the reader is left where it was.
			if(!reader.getNodeName().equals("StorageFullAlarm"))  return null;
			alarm.Enable = reader.getAttribute("Enable");
			alarm.Threshold = reader.getAttribute("Threshold");
			
			// Expects at least one child. If that child is not AlarmAction, it is stepped over and
			// every action field stays null.
			reader.moveDown();
			if(reader.getNodeName().equals("AlarmAction")){
				reader.moveDown();
				// Only the first child of AlarmAction is inspected, and any later children are not
				// read.
				if(reader.getNodeName().equals("AlarmOutputAction")){
					alarm.alarmAction.alarmOutputAction.Enable = reader.getAttribute("Enable");
					alarm.alarmAction.alarmOutputAction.PortIndex = reader.getAttribute("PortIndex");
					alarm.alarmAction.alarmOutputAction.ChannelType = reader.getAttribute("ChannelType");
					alarm.alarmAction.alarmOutputAction.TriggerType = reader.getAttribute("TriggerType");
					alarm.alarmAction.alarmOutputAction.Duration = reader.getAttribute("Duration");
				}
				reader.moveUp();
			}
			// Matches the first moveDown, so the reader ends on the StorageFullAlarm element it
			// started on, which the caller's own moveUp relies on.
			reader.moveUp();
			return alarm;
		}

		@Override
		public boolean canConvert(Class clazz) {
			return clazz.equals(StorageFullAlarm.class);
		}
	}
	
	/**
	 * Writes and reads a VideoCoverAlarm element with an Enable attribute, an empty EnableTimeList
	 * child and an AlarmAction child.
	 */
	class VideoCoverAlarmConverter implements Converter{

		@Override
		public void marshal(Object source, HierarchicalStreamWriter writer,
				MarshallingContext context) {
			VideoCoverAlarm attr = (VideoCoverAlarm) source;
			
			writer.addAttribute("Enable", attr.Enable);
			// The time list has no fields. The empty element keeps the two-child layout that
			// unmarshal reads by position.
			writer.startNode("EnableTimeList");
			writer.endNode();
			
			writer.startNode("AlarmAction");
			writer.startNode("AlarmOutputAction");
			writer.addAttribute("Enable", attr.alarmAction.alarmOutputAction.Enable);
			writer.addAttribute("PortIndex", attr.alarmAction.alarmOutputAction.PortIndex);
			writer.addAttribute("ChannelType", attr.alarmAction.alarmOutputAction.ChannelType);
			writer.addAttribute("TriggerType", attr.alarmAction.alarmOutputAction.TriggerType);
			writer.addAttribute("Duration", attr.alarmAction.alarmOutputAction.Duration);			
			writer.endNode();
			writer.endNode();
		}

		@Override
		public Object unmarshal(HierarchicalStreamReader reader,
				UnmarshallingContext context) {
			VideoCoverAlarm alarm = new VideoCoverAlarm();
			if(!reader.getNodeName().equals("VideoCoverAlarm"))  return null;
			alarm.Enable = reader.getAttribute("Enable");
			
			// The first child is consumed whatever its name. If it is EnableTimeList, its children
			// are stepped over one by one without reading anything.
			reader.moveDown();
			if(reader.getNodeName().equals("EnableTimeList")){
				while(reader.hasMoreChildren()){
					reader.moveDown();
					reader.moveUp();
				}
			}
			reader.moveUp();
			
			// The second child is taken as AlarmAction. As in the storage converter, only its
			// first child is read as AlarmOutputAction.
			reader.moveDown();
			if(reader.getNodeName().equals("AlarmAction")){
				reader.moveDown();
				if(reader.getNodeName().equals("AlarmOutputAction")){
					alarm.alarmAction.alarmOutputAction.Enable = reader.getAttribute("Enable");
					alarm.alarmAction.alarmOutputAction.PortIndex = reader.getAttribute("PortIndex");
					alarm.alarmAction.alarmOutputAction.ChannelType = reader.getAttribute("ChannelType");
					alarm.alarmAction.alarmOutputAction.TriggerType = reader.getAttribute("TriggerType");
					alarm.alarmAction.alarmOutputAction.Duration = reader.getAttribute("Duration");
				}
				reader.moveUp();
			}			
			reader.moveUp();
			return alarm;
		}

		@Override
		public boolean canConvert(Class clazz) {
			return clazz.equals(VideoCoverAlarm.class);
		}

	}
	
	/**
	 * Video loss converter, with the same element layout and positional reading as the video cover
	 * converter.
	 */
	class VideoLostAlarmConverter implements Converter{

		@Override
		public void marshal(Object source, HierarchicalStreamWriter writer,
				MarshallingContext context) {
			VideoLostAlarm attr = (VideoLostAlarm) source;
			
			writer.addAttribute("Enable", attr.Enable);
			writer.startNode("EnableTimeList");
			writer.endNode();
			
			writer.startNode("AlarmAction");
			writer.startNode("AlarmOutputAction");
			writer.addAttribute("Enable", attr.alarmAction.alarmOutputAction.Enable);
			writer.addAttribute("PortIndex", attr.alarmAction.alarmOutputAction.PortIndex);
			writer.addAttribute("ChannelType", attr.alarmAction.alarmOutputAction.ChannelType);
			writer.addAttribute("TriggerType", attr.alarmAction.alarmOutputAction.TriggerType);
			writer.addAttribute("Duration", attr.alarmAction.alarmOutputAction.Duration);			
			writer.endNode();
			writer.endNode();
		}

		@Override
		public Object unmarshal(HierarchicalStreamReader reader,
				UnmarshallingContext context) {
			VideoLostAlarm alarm = new VideoLostAlarm();
			// Returns null without moving the reader when the element is not VideoLostAlarm.
			// Inside a full configuration, that leaves the videoLostAlarm field null.
			if(!reader.getNodeName().equals("VideoLostAlarm"))  return null;
			alarm.Enable = reader.getAttribute("Enable");
			
			// Skips the first child, normally the empty EnableTimeList, then reads the second
			// child as AlarmAction.
			reader.moveDown();
			if(reader.getNodeName().equals("EnableTimeList")){
				while(reader.hasMoreChildren()){
					reader.moveDown();
					reader.moveUp();
				}
			}
			reader.moveUp();
			reader.moveDown();
			if(reader.getNodeName().equals("AlarmAction")){
				reader.moveDown();
				if(reader.getNodeName().equals("AlarmOutputAction")){
					alarm.alarmAction.alarmOutputAction.Enable = reader.getAttribute("Enable");
					alarm.alarmAction.alarmOutputAction.PortIndex = reader.getAttribute("PortIndex");
					alarm.alarmAction.alarmOutputAction.ChannelType = reader.getAttribute("ChannelType");
					alarm.alarmAction.alarmOutputAction.TriggerType = reader.getAttribute("TriggerType");
					alarm.alarmAction.alarmOutputAction.Duration = reader.getAttribute("Duration");
				}
				reader.moveUp();
			}			
			reader.moveUp();
			return alarm;
		}

		@Override
		public boolean canConvert(Class clazz) {
			return clazz.equals(VideoLostAlarm.class);
		}

	}
	
	/**
	 * Motion detection converter: ten attributes on the element, then an EnableTimeList of Workday
	 * and TimeSpan elements, then an AlarmAction holding AlarmOutputAction and PTZAction with
	 * PositionWalk. Reading uses the same positions.
	 */
	class MotionDetectAlarmConverter implements Converter{

		@Override
		public void marshal(Object source, HierarchicalStreamWriter writer,
				MarshallingContext context) {
			MotionDetectAlarm attr = (MotionDetectAlarm) source;
			
			writer.addAttribute("Enable", attr.Enable);
			writer.addAttribute("BlockCount", attr.BlockCount);
			writer.addAttribute("BlockConfig", attr.BlockConfig);
			writer.addAttribute("Sensitivity", attr.Sensitivity);
			writer.addAttribute("AlarmThreshold", attr.AlarmThreshold);
			writer.addAttribute("DayNightSwitch", attr.DayNightSwitch);
			writer.addAttribute("NightSensitivity", attr.NightSensitivity);
			writer.addAttribute("NightAlarmThreshold", attr.NightAlarmThreshold);
			writer.addAttribute("NightStartTime", attr.NightStartTime);
			writer.addAttribute("NightEndTime", attr.NightEndTime);
			
			// Workdays and spans are written in list order, and an empty workdays list gives an
			// empty EnableTimeList element. For example, one workday with Day "1" and one span
			// produces one Workday element holding one TimeSpan element.
			writer.startNode("EnableTimeList");
			for (MotionDetectAlarm.EnableTimeList.Workday workday : attr.enableTimeList.workdays) {
				writer.startNode("Workday");
				writer.addAttribute("Day", workday.Day);
				for (MotionDetectAlarm.EnableTimeList.Workday.TimeSpan span : workday.timeSpans) {
					writer.startNode("TimeSpan");
					writer.addAttribute("StartTime", span.StartTime);
					writer.addAttribute("EndTime", span.EndTime);
					writer.endNode();
				}
				writer.endNode();
			}
			writer.endNode();
			
			writer.startNode("AlarmAction");
			writer.startNode("AlarmOutputAction");
			writer.addAttribute("Enable", attr.alarmAction.alarmOutputAction.Enable);
			writer.addAttribute("PortIndex", attr.alarmAction.alarmOutputAction.PortIndex);
			writer.addAttribute("ChannelType", attr.alarmAction.alarmOutputAction.ChannelType);
			writer.addAttribute("TriggerType", attr.alarmAction.alarmOutputAction.TriggerType);
			writer.addAttribute("Duration", attr.alarmAction.alarmOutputAction.Duration);			
			writer.endNode();
			
			// PTZAction is a sibling of AlarmOutputAction inside AlarmAction. Its endNode comes
			// only after PositionWalk is closed, and the final endNode closes AlarmAction.
			writer.startNode("PTZAction");
			writer.addAttribute("Enable", attr.alarmAction.ptzAction.Enable);
			writer.addAttribute("ActionType", attr.alarmAction.ptzAction.ActionType);
			
			writer.startNode("PositionWalk");
			writer.addAttribute("Interval", attr.alarmAction.ptzAction.positionWalk.Interval);
			writer.addAttribute("WalkCount", attr.alarmAction.ptzAction.positionWalk.WalkCount);
			// One PTZPosition element is written per list entry, each carrying only PositionIndex.
			for (MotionDetectAlarm.AlarmAction.PTZAction.PositionWalk.PTZPosition pos : attr.alarmAction.ptzAction.positionWalk.ptzPositions) {
				writer.startNode("PTZPosition");
				writer.addAttribute("PositionIndex", pos.PositionIndex);
				writer.endNode();
			}	
			writer.endNode();
			
			writer.endNode();
			writer.endNode();			
		}

		@Override
		public Object unmarshal(HierarchicalStreamReader reader,
				UnmarshallingContext context) {
			MotionDetectAlarm alarm = new MotionDetectAlarm();
			if(!reader.getNodeName().equals("MotionDetectAlarm"))  return null;
			alarm.Enable = reader.getAttribute("Enable");
			alarm.BlockCount = reader.getAttribute("BlockCount");
			alarm.BlockConfig = reader.getAttribute("BlockConfig");
			alarm.Sensitivity = reader.getAttribute("Sensitivity");
			alarm.AlarmThreshold = reader.getAttribute("AlarmThreshold");
			alarm.DayNightSwitch = reader.getAttribute("DayNightSwitch");
			alarm.NightSensitivity = reader.getAttribute("NightSensitivity");
			alarm.NightAlarmThreshold = reader.getAttribute("NightAlarmThreshold");
			alarm.NightStartTime = reader.getAttribute("NightStartTime");
			alarm.NightEndTime = reader.getAttribute("NightEndTime");
			
			// The first child is expected to be EnableTimeList. Each Workday child becomes a new
			// entry, and children with other names are stepped over.
			reader.moveDown();
			if(reader.getNodeName().equals("EnableTimeList")){
				while(reader.hasMoreChildren()){
					reader.moveDown();
					if(reader.getNodeName().equals("Workday")){
						// Created through the existing enableTimeList because Workday is an inner
						// class bound to it.
						MotionDetectAlarm.EnableTimeList.Workday workday = alarm.enableTimeList.new Workday();
						workday.Day = reader.getAttribute("Day");
						// Inside a Workday, only TimeSpan children are kept. A Workday with three
						// TimeSpan children and one other child ends up with three spans, in
						// document order.
						while(reader.hasMoreChildren()){
							reader.moveDown();
							if(reader.getNodeName().equals("TimeSpan")){
								MotionDetectAlarm.EnableTimeList.Workday.TimeSpan span = workday.new TimeSpan();
								span.StartTime = reader.getAttribute("StartTime");
								span.EndTime = reader.getAttribute("EndTime");
								workday.timeSpans.add(span);
							}
							reader.moveUp();
						}
						// Appended after its spans are read, so workdays keeps document order.
						// Entries go into the list the constructor created, which starts empty.
						alarm.enableTimeList.workdays.add(workday);
					}
					reader.moveUp();
				}
			}
			reader.moveUp();
			
			// The second child is taken as AlarmAction. Its first child is read as
			// AlarmOutputAction and its second as PTZAction, both by position.
			reader.moveDown();
			if(reader.getNodeName().equals("AlarmAction")){
				reader.moveDown();
				if(reader.getNodeName().equals("AlarmOutputAction")){
					alarm.alarmAction.alarmOutputAction.Enable = reader.getAttribute("Enable");
					alarm.alarmAction.alarmOutputAction.PortIndex = reader.getAttribute("PortIndex");
					alarm.alarmAction.alarmOutputAction.ChannelType = reader.getAttribute("ChannelType");
					alarm.alarmAction.alarmOutputAction.TriggerType = reader.getAttribute("TriggerType");
					alarm.alarmAction.alarmOutputAction.Duration = reader.getAttribute("Duration");
				}
				reader.moveUp();
				
				reader.moveDown();
				if(reader.getNodeName().equals("PTZAction")){
					alarm.alarmAction.ptzAction.Enable = reader.getAttribute("Enable");
					alarm.alarmAction.ptzAction.ActionType = reader.getAttribute("ActionType");
					
					// The first child of PTZAction is read as PositionWalk. Every child of that
					// element becomes a PTZPosition without a name check, so two children give two
					// positions.
					reader.moveDown();
					if(reader.getNodeName().equals("PositionWalk")){
						alarm.alarmAction.ptzAction.positionWalk.Interval = reader.getAttribute("Interval");
						alarm.alarmAction.ptzAction.positionWalk.WalkCount = reader.getAttribute("WalkCount");
						while(reader.hasMoreChildren()){
							reader.moveDown();
							MotionDetectAlarm.AlarmAction.PTZAction.PositionWalk.PTZPosition ptzPosition = alarm.alarmAction.ptzAction.positionWalk.new PTZPosition();
							ptzPosition.PositionIndex = reader.getAttribute("PositionIndex");
							alarm.alarmAction.ptzAction.positionWalk.ptzPositions.add(ptzPosition);
							reader.moveUp();
						}
					}
					reader.moveUp();
				}				
				reader.moveUp();
			}			
			// Matches the first moveDown, so the reader ends on the MotionDetectAlarm element it
			// started on.
			reader.moveUp();
			return alarm;
		}

		@Override
		public boolean canConvert(Class clazz) {
			return clazz.equals(MotionDetectAlarm.class);
		}

	}	
	
	/**
	 * Input alarm converter. The InputAlarm element holds one AlarmChannel child, which carries
	 * the channel attributes, the EnableTimeList schedule, and an AlarmAction with
	 * AlarmOutputAction and a PTZAction holding PositionLoop.
	 */
	class InputAlarmConverter implements Converter{

		@Override
		public void marshal(Object source, HierarchicalStreamWriter writer,
				MarshallingContext context) {
			InputAlarm attr = (InputAlarm) source;
			// Everything below is nested in AlarmChannel. The method's last endNode closes
			// AlarmChannel, and the three before it close PositionLoop, PTZAction and AlarmAction.
			writer.startNode("AlarmChannel");
			writer.addAttribute("PortIndex", attr.alarmChannel.PortIndex);
			writer.addAttribute("ChannelType", attr.alarmChannel.ChannelType);
			writer.addAttribute("TriggerType", attr.alarmChannel.TriggerType);
			writer.addAttribute("Enable", attr.alarmChannel.Enable);
			
			writer.startNode("EnableTimeList");
			for (InputAlarm.AlarmChannel.EnableTimeList.Workday workday : attr.alarmChannel.enableTimeList.workdays) {
				writer.startNode("Workday");
				writer.addAttribute("Day", workday.Day);
				for (InputAlarm.AlarmChannel.EnableTimeList.Workday.TimeSpan span : workday.timeSpans) {
					writer.startNode("TimeSpan");
					writer.addAttribute("StartTime", span.StartTime);
					writer.addAttribute("EndTime", span.EndTime);
					writer.endNode();
				}
				writer.endNode();
			}
			writer.endNode();
			
			writer.startNode("AlarmAction");

			writer.startNode("AlarmOutputAction");
			writer.addAttribute("Enable", attr.alarmChannel.alarmAction.alarmOutputAction.Enable);
			writer.addAttribute("PortIndex", attr.alarmChannel.alarmAction.alarmOutputAction.PortIndex);
			writer.addAttribute("ChannelType", attr.alarmChannel.alarmAction.alarmOutputAction.ChannelType);
			writer.addAttribute("TriggerType", attr.alarmChannel.alarmAction.alarmOutputAction.TriggerType);
			writer.addAttribute("Duration", attr.alarmChannel.alarmAction.alarmOutputAction.Duration);			
			writer.endNode();			
			
			// Unlike the motion section, the PTZ positions here are wrapped in PositionLoop, which
			// carries Interval and Duration attributes.
			writer.startNode("PTZAction");
			writer.addAttribute("Enable", attr.alarmChannel.alarmAction.ptzAction.Enable);
			writer.addAttribute("ActionType", attr.alarmChannel.alarmAction.ptzAction.ActionType);
				writer.startNode("PositionLoop");
				writer.addAttribute("Interval", attr.alarmChannel.alarmAction.ptzAction.positionLoop.Interval);
				writer.addAttribute("Duration", attr.alarmChannel.alarmAction.ptzAction.positionLoop.Duration);
				for (InputAlarm.AlarmChannel.AlarmAction.PTZAction.PositionLoop.PTZPosition pos : attr.alarmChannel.alarmAction.ptzAction.positionLoop.ptzPositions) {
					writer.startNode("PTZPosition");
					writer.addAttribute("PositionIndex", pos.PositionIndex);
					writer.endNode();
				}
				writer.endNode();
			
			writer.endNode();
			
			writer.endNode();
			
			writer.endNode();
		}

		@Override
		public Object unmarshal(HierarchicalStreamReader reader,
				UnmarshallingContext context) {
			InputAlarm alarm = new InputAlarm();
			// Returns null early, before the reader moves, like the other section converters.
			if(!reader.getNodeName().equals("InputAlarm"))  return null;
			
			// Only the first child is read. When it is not AlarmChannel, the returned InputAlarm
			// keeps null channel strings and empty lists.
			reader.moveDown();
			if(reader.getNodeName().equals("AlarmChannel")){
				alarm.alarmChannel.PortIndex = reader.getAttribute("PortIndex");
				alarm.alarmChannel.ChannelType = reader.getAttribute("ChannelType");
				alarm.alarmChannel.TriggerType = reader.getAttribute("TriggerType");
				alarm.alarmChannel.Enable = reader.getAttribute("Enable");
				
				// Within AlarmChannel, the first child is read as the schedule and the second as
				// AlarmAction, by position as in the motion converter.
				reader.moveDown();
				if(reader.getNodeName().equals("EnableTimeList")){
					while(reader.hasMoreChildren()){
						reader.moveDown();
						if(reader.getNodeName().equals("Workday")){
							// Bound to the existing enableTimeList, since Workday is an inner
							// class of it.
							InputAlarm.AlarmChannel.EnableTimeList.Workday workday = alarm.alarmChannel.enableTimeList.new Workday();
							workday.Day = reader.getAttribute("Day");
							while(reader.hasMoreChildren()){
								reader.moveDown();
								if(reader.getNodeName().equals("TimeSpan")){
									InputAlarm.AlarmChannel.EnableTimeList.Workday.TimeSpan span = workday.new TimeSpan();
									span.StartTime = reader.getAttribute("StartTime");
									span.EndTime = reader.getAttribute("EndTime");
									workday.timeSpans.add(span);
								}
								reader.moveUp();
							}
							alarm.alarmChannel.enableTimeList.workdays.add(workday);
						}
						reader.moveUp();
					}
				}
				reader.moveUp();
				
				reader.moveDown();
				if(reader.getNodeName().equals("AlarmAction")){
					
					reader.moveDown();
					if(reader.getNodeName().equals("AlarmOutputAction")){
						alarm.alarmChannel.alarmAction.alarmOutputAction.Enable = reader.getAttribute("Enable");
						alarm.alarmChannel.alarmAction.alarmOutputAction.PortIndex = reader.getAttribute("PortIndex");
						alarm.alarmChannel.alarmAction.alarmOutputAction.ChannelType = reader.getAttribute("ChannelType");
						alarm.alarmChannel.alarmAction.alarmOutputAction.TriggerType = reader.getAttribute("TriggerType");
						alarm.alarmChannel.alarmAction.alarmOutputAction.Duration = reader.getAttribute("Duration");
					}
					reader.moveUp();
					
					reader.moveDown();
					// PTZAction is expected as the second child of AlarmAction. A missing or
					// differently named element here leaves the PTZ strings null and the position
					// list empty.
					if(reader.getNodeName().equals("PTZAction")){
						alarm.alarmChannel.alarmAction.ptzAction.Enable = reader.getAttribute("Enable");
						alarm.alarmChannel.alarmAction.ptzAction.ActionType = reader.getAttribute("ActionType");
						
						reader.moveDown();
						if(reader.getNodeName().equals("PositionLoop")){
							alarm.alarmChannel.alarmAction.ptzAction.positionLoop.Interval = reader.getAttribute("Interval");
							alarm.alarmChannel.alarmAction.ptzAction.positionLoop.Duration = reader.getAttribute("Duration");
							// Every child of PositionLoop becomes one PTZPosition, in order,
							// without a name check.
							while(reader.hasMoreChildren()){
								reader.moveDown();
								InputAlarm.AlarmChannel.AlarmAction.PTZAction.PositionLoop.PTZPosition ptzPosition = alarm.alarmChannel.alarmAction.ptzAction.positionLoop.new PTZPosition();
								ptzPosition.PositionIndex = reader.getAttribute("PositionIndex");
								alarm.alarmChannel.alarmAction.ptzAction.positionLoop.ptzPositions.add(ptzPosition);
								reader.moveUp();
							}	
						}
						reader.moveUp();
					}				
					reader.moveUp();									
				}
				reader.moveUp();
			}
			// Returns the reader to the InputAlarm element, matching the first moveDown, so
			// AlarmConfigConverter's moveUp lands back on AlarmConfig.
			reader.moveUp();
			return alarm;
		}
		@Override
		public boolean canConvert(Class clazz) {
			return clazz.equals(InputAlarm.class);
		}
		
	}
	
}
